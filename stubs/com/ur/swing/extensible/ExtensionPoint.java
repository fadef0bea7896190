package com.ur.swing.extensible;

// Stand-in for the host GUI's marker naming the extension point a view offers.
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ExtensionPoint {
    String value();
}
