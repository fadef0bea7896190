// Stand-in for the host GUI's loaded program: its file, name, script name and whether it is saved.
package gui.program;

import com.ur.polyscope.viewfacade.program.IProgramRootNode;
import java.io.File;

public class ProgramRootNode extends ProgramNode implements IProgramRootNode {
    private final File file;
    private final String name;
    private boolean saved = true;

    public ProgramRootNode(File file) {
        this.file = file;
        this.name = file.getName().replaceFirst("\\.urp$", "");
    }

    public File getFile() {
        return file;
    }

    public String getName() {
        return name;
    }

    public String getScriptName() {
        return name.replaceAll("[^A-Za-z0-9_]", "_");
    }

    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public void update() {
        fireChanged();
    }
}
