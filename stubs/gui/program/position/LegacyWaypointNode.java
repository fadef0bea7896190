package gui.program.position;

// Stand-in for the host GUI's G3 waypoint.
public class LegacyWaypointNode extends WaypointNode {
}
