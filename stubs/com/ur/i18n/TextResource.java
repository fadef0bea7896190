// Stand-in for the host GUI's own texts.
package com.ur.i18n;

public interface TextResource {
}
