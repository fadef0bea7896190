// Stand-in for the controller's tool pose: x, y, z in metres and a rotation vector; no values means undefined.
package com.ur.monitor.model;

import java.util.Arrays;

public class Pose {
    private final double[] p;

    public Pose(double... p) {
        this.p = p.length == 0 ? null : p.clone();
    }

    public boolean isUndefined() {
        return p == null;
    }

    public double distance(Pose other) {
        return Math.sqrt(square(p[0] - other.p[0]) + square(p[1] - other.p[1]) + square(p[2] - other.p[2]));
    }

    public double angle(Pose other) {
        return Math.sqrt(square(p[3] - other.p[3]) + square(p[4] - other.p[4]) + square(p[5] - other.p[5]));
    }

    private static double square(double d) {
        return d * d;
    }

    public Pose getTransform3D() {
        return this;
    }

    public String toString() {
        return p == null ? "undefined" : "p" + Arrays.toString(p);
    }
}
