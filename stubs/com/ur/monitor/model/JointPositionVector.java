// Stand-in for the controller's six joint angles (radians); no angles means undefined.
package com.ur.monitor.model;

import java.util.Arrays;

public class JointPositionVector {
    private final double[] q;

    public JointPositionVector(double... q) {
        this.q = q.length == 0 ? null : q.clone();
    }

    public JointPositionVector(JointPositionVector other) {
        this.q = other.q;
    }

    public boolean isUndefined() {
        return q == null;
    }

    public boolean epsilonEquals(JointPositionVector other, double epsilon) {
        if (other == null || q == null || other.q == null) {
            return q == null && other != null && other.q == null;
        }
        for (int i = 0; i < q.length; i++) {
            if (Math.abs(q[i] - other.q[i]) > epsilon) {
                return false;
            }
        }
        return true;
    }

    public String toString() {
        return q == null ? "undefined" : Arrays.toString(q);
    }
}
