// Stand-in for the host GUI's waypoint input checks.
package gui.program.validation;

import com.google.inject.ImplementedBy;
import com.ur.swing.validation.ValidationStrategy;

@ImplementedBy(gui.program.validation.impl.WaypointNodeValidationStrategyProviderImpl.class)
public interface WaypointNodeValidationStrategyProvider {
    ValidationStrategy getBlendRadiusValidator();
}
