package com.ur.swing.extensible;

// Stand-in for the host GUI's marker naming the view an extension joins.
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Extension {
    String value();
}
