// Stand-in for the host GUI's units: lengths shown in millimetres, angles in degrees.
package com.ur.swing.units;

import java.util.Locale;

public class Units {
    public static String convert_from_m(double metres) {
        return String.format(Locale.ROOT, "%.1f", metres * 1000);
    }

    public static double convert_to_m(double millimetres) {
        return millimetres / 1000;
    }

    public static UnitText getText() {
        return new UnitText();
    }

    public static class UnitText {
        public String unitMm() {
            return "mm";
        }

        public String unitDegrees() {
            return "°";
        }
    }
}
