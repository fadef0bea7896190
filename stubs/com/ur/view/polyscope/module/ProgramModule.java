// Stand-in for the host GUI's contributed program nodes.
package com.ur.view.polyscope.module;

public interface ProgramModule {
    interface ContributableProgramNodeFactory {
        String getTitle();

        boolean isDeprecated();

        boolean isNonUserInsertable();

        boolean isThirdParty();
    }
}
