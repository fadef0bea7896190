// Stand-in for the controller's kinematics calls.
package com.ur.view.hmc;

import com.ur.util.logging.Log;

public class KinematicsControllerRPC {
    public int getKinematicFlags() {
        Log.info("controller <- get_kinematic_flags");
        return 0;
    }
}
