// Stand-in for the host GUI's names of program commands.
package com.ur.i18n;

import com.google.inject.ImplementedBy;

@ImplementedBy(CommandNamesResource.English.class)
public interface CommandNamesResource {
    String Waypoint();

    class English implements CommandNamesResource {
        public String Waypoint() {
            return "Waypoint";
        }
    }
}
