package com.ur.polyscope.viewfacade.program;

// Stand-in for the host GUI's program event types.
public enum ProgramEventType { POST_LOAD, POST_NEW_INSTALLATION }
