// Stand-in for the host GUI's program node factories contributed by other modules.
package com.ur.view.polyscope.module;

import gui.polyscope.program.ProgramFactorySite;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Singleton;

@Singleton
public class ProgramContributionProvider {
    private final List<ProgramModule.ContributableProgramNodeFactory> factories = new ArrayList<>();

    public void add(ProgramModule.ContributableProgramNodeFactory factory) {
        factories.add(factory);
    }

    public void contributeToProgramFactory(ProgramFactorySite site) {
        for (ProgramModule.ContributableProgramNodeFactory each : factories) {
            site.addProgramNodeFactory(each);
        }
    }
}
