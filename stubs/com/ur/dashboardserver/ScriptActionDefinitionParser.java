// Stand-in for the host GUI's dashboard command pattern: words, then <arg> placeholders that take the rest of the line.
package com.ur.dashboardserver;

public class ScriptActionDefinitionParser {
    private final String prefix;

    public ScriptActionDefinitionParser(String definition) {
        prefix = definition.substring(0, definition.indexOf('<'));
    }

    public boolean isMatch(String input) {
        return input.startsWith(prefix) && input.length() > prefix.length();
    }

    public String getArgument(int index, String input) {
        return input.substring(prefix.length()).trim();
    }
}
