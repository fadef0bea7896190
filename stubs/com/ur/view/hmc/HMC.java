// Stand-in for the controller's motion checks: a pose counts as reachable by moveL when its target joints are known.
package com.ur.view.hmc;

import com.ur.monitor.model.JointPositionVector;
import com.ur.monitor.model.Pose;
import com.ur.util.logging.Log;

public class HMC {
    public boolean canBeReachByMoveL(Pose pose, JointPositionVector from, JointPositionVector to) {
        Log.info("controller <- can_reach_by_movel " + pose);
        return !pose.isUndefined() && !from.isUndefined() && !to.isUndefined();
    }
}
