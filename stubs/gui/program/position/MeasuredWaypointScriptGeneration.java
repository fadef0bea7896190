// Stand-in for the host GUI's script variable names of a measured waypoint.
package gui.program.position;

public class MeasuredWaypointScriptGeneration {
    public static String getPoseVariableName(String name) {
        return name + "_p";
    }

    public static String getPoseVariableRelativeFromName(String name) {
        return name + "_from_p";
    }

    public static String getPoseVariableRelativeToName(String name) {
        return name + "_to_p";
    }

    public static String getQnearVariableName(String name) {
        return name + "_q";
    }
}
