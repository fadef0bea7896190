package com.ur.polyscope.controllerinterface;

// Stand-in for the controller connection: the stand-in controller is always there.
public class ControllerSocket {
    public static boolean isConnected() {
        return true;
    }
}
