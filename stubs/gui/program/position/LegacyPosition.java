// Stand-in for the host GUI's G3 position: joints and the tool pose the controller reported.
package gui.program.position;

import com.ur.monitor.model.JointPositionVector;
import com.ur.monitor.model.Pose;
import com.ur.polyscope.move.Position;

public class LegacyPosition extends Position {
    public LegacyPosition(JointPositionVector joints, Pose tool) {
        super(joints, tool);
    }
}
