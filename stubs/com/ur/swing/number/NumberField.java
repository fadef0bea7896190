// Stand-in for the host GUI's number field: a text field of one number in its unit.
package com.ur.swing.number;

import com.ur.swing.validation.ValidationStrategy;
import javax.swing.JTextField;

public class NumberField extends JTextField {
    private Mode mode = Mode.AllNumbers;
    private ValidationStrategy[] validators = {};

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setErrorValidationStrategy(ValidationStrategy[] validators) {
        this.validators = validators;
    }

    /**
     * In this stub the unit is only set as the tooltip text, not shown in the field.
     */
    public void setUnit(String unit) {
        setToolTipText(unit);
    }

    public boolean isValueValid() {
        try {
            double value = getValue();
            for (ValidationStrategy each : validators) {
                if (!each.isValid(value)) {
                    return false;
                }
            }
            return mode == Mode.AllNumbers || value >= 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public double getValue() {
        return Double.parseDouble(getText().trim());
    }
}
