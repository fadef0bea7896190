// Stand-in for the host GUI's G5 waypoint.
package gui.program.position;

import com.ur.monitor.model.JointPositionVector;

public class MeasuredWaypointNode extends WaypointNode {
    public JointPositionVector getActualFromJointPositionVector() {
        return getRelativeFromJointPositionVector();
    }
}
