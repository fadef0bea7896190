// Stand-in for the host GUI's installation holder: default.installation in the program folder.
package gui.configuration;

import com.ur.domain.Settings;
import java.io.File;

public class RobotInstallationSite {
    public Installation getInstallation() {
        return new Installation();
    }

    public static class Installation {
        public File getFile() {
            return new File(Settings.getProgramDir(), "default.installation");
        }
    }
}
