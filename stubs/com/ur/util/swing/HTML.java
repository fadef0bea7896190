// Stand-in for the host GUI's HTML text helpers.
package com.ur.util.swing;

public class HTML {
    public static String html(String text) {
        return "<html>" + text + "</html>";
    }

    public static String h1(String text) {
        return "<h1>" + text + "</h1>";
    }
}
