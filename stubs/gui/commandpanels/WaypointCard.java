// Stand-in for the host GUI's waypoint card, which each variant fills: its component names and the blend radius input.
package gui.commandpanels;

import com.ur.swing.number.NumberField;
import com.ur.swing.units.Units;
import gui.program.ProgramNode;
import gui.program.position.WaypointNode;

public abstract class WaypointCard extends CommandPanel<ProgramNode> {
    public static final String SET_WAYPOINT = "setWaypoint.WaypointCard";
    public static final String MOVE_ROBOT_HERE = "moveRobotHere.WaypointCard";
    public static final String SELECT_WAYPOINT_TYPE = "selectWaypointType.WaypointCard";

    protected void parseBlendValue(NumberField field) {
        if (field.isValueValid()) {
            ((WaypointNode) node).setBlendRadius(Units.convert_to_m(field.getValue()));
        }
    }
}
