package com.ur.monitor.model;

// Stand-in for the controller's program information.
public class ProgramInfo {
    public enum ProgramState { PLAYING, PAUSED, STOPPED, PROHIBITED }
}
