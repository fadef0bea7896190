// Stand-in for the host GUI's waypoint input checks: a blend radius is not negative.
package gui.program.validation.impl;

import com.ur.domain.services.NamingService;
import com.ur.swing.validation.ValidationStrategy;
import com.ur.view.variables.domain.VariableLookupService;
import gui.installation.services.ProgramLookupService;
import gui.program.validation.WaypointNodeValidationStrategyProvider;
import javax.inject.Inject;

public class WaypointNodeValidationStrategyProviderImpl implements WaypointNodeValidationStrategyProvider {
    @Inject
    public WaypointNodeValidationStrategyProviderImpl(ProgramLookupService lookupService, NamingService namingService, VariableLookupService variables) {
    }

    public ValidationStrategy getBlendRadiusValidator() {
        return value -> value >= 0;
    }
}
