// Stand-in for the host GUI's marker of work kept out of the program change record.
package gui.program;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface IgnoreProgramChanges {
}
