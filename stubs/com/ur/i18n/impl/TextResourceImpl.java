// Stand-in for the host GUI's own texts in a language.
package com.ur.i18n.impl;

import com.ur.i18n.TextResource;
import java.util.Locale;

public class TextResourceImpl implements TextResource {
    public TextResourceImpl(Locale locale) {
    }
}
