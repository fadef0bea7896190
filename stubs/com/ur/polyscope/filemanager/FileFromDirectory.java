// Stand-in for the host GUI's file lookup in its folders.
package com.ur.polyscope.filemanager;

import com.ur.domain.Settings;
import java.io.File;

public class FileFromDirectory {
    public File programs(String name) {
        return new File(Settings.getProgramDir(), name);
    }
}
