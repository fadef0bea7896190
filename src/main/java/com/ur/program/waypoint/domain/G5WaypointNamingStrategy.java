/*
 * Supplies the extra script variable names that the measured-waypoint script generator derives
 * from a waypoint name candidate, on top of the naming behaviour inherited from the base waypoint
 * naming strategy.
 */
package com.ur.program.waypoint.domain;

import com.ur.domain.services.NamingService;

import gui.program.position.MeasuredWaypointScriptGeneration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class G5WaypointNamingStrategy extends WaypointNamingStrategy {

    @Inject
    G5WaypointNamingStrategy(NamingService namingService) {
        super(namingService);
    }

    /**
     * Builds a new list of four derived names every call, in this order: pose, relative-from pose,
     * relative-to pose and qnear. The candidate itself is not in the list.
     */
    public List<String> getAdditionalReservedNames(String nameCandidate) {
        List<String> additionalReservedNames = new ArrayList<String>();
        additionalReservedNames.add(MeasuredWaypointScriptGeneration.getPoseVariableName(nameCandidate));
        additionalReservedNames.add(MeasuredWaypointScriptGeneration.getPoseVariableRelativeFromName(nameCandidate));
        additionalReservedNames.add(MeasuredWaypointScriptGeneration.getPoseVariableRelativeToName(nameCandidate));
        additionalReservedNames.add(MeasuredWaypointScriptGeneration.getQnearVariableName(nameCandidate));
        return additionalReservedNames;
    }
}
