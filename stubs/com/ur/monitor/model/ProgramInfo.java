// Stand-in for the controller's program information.
package com.ur.monitor.model;

public class ProgramInfo {
    public enum ProgramState { PLAYING, PAUSED, STOPPED, PROHIBITED }
}
