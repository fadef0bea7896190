package gui.polyscope.program;

// Stand-in for the host GUI's receiver of contributed program node factories.
import com.ur.view.polyscope.module.ProgramModule;

public interface ProgramFactorySite {
    void addProgramNodeFactory(ProgramModule.ContributableProgramNodeFactory factory);
}
