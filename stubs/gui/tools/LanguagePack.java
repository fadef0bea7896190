// Stand-in for the host GUI's language pack.
package gui.tools;

import com.ur.controllerinterface.i18n.ControllerTextResource;

public class LanguagePack {
    private static final ControllerTextResource CONTROLLER_TEXTS = new ControllerTextResource() {
        public String programXxxStarted_key() {
            return "PROGRAM_XXX_STARTED";
        }

        public String programXxxResumed_key() {
            return "PROGRAM_XXX_RESUMED";
        }

        public String programXxxStopped_key() {
            return "PROGRAM_XXX_STOPPED";
        }

        public String programXxxPaused_key() {
            return "PROGRAM_XXX_PAUSED";
        }
    };

    public static ControllerTextResource getControllerTextResource() {
        return CONTROLLER_TEXTS;
    }

    public static String getDefaultWaypointName() {
        return "Waypoint";
    }
}
