// Stand-in for the host GUI's receiver of contributed program node factories.
package gui.polyscope.program;

import com.ur.view.polyscope.module.ProgramModule;

public interface ProgramFactorySite {
    void addProgramNodeFactory(ProgramModule.ContributableProgramNodeFactory factory);
}
