// Stand-in for the host GUI's marker of one undoable program change.
package com.ur.polyscope.viewfacade.aspects;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface CompoundProgramChange {
}
