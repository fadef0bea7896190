package com.ur.i18n;

// Stand-in for the host GUI's own texts.
public interface TextResource {
}
