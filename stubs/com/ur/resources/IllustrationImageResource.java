// Stand-in for the host GUI's illustrations: blank placeholders.
package com.ur.resources;

import javax.swing.Icon;

public class IllustrationImageResource {
    public static Icon stack() {
        return ImageResource.blank(120, 90);
    }

    public static Icon destack() {
        return ImageResource.blank(120, 90);
    }
}
