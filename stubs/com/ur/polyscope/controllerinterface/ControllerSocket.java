// Stand-in for the controller connection: the stand-in controller is always there.
package com.ur.polyscope.controllerinterface;

public class ControllerSocket {
    public static boolean isConnected() {
        return true;
    }
}
