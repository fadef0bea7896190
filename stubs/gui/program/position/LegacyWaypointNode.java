// Stand-in for the host GUI's G3 waypoint.
package gui.program.position;

public class LegacyWaypointNode extends WaypointNode {
}
