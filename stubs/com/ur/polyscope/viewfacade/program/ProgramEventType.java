// Stand-in for the host GUI's program event types.
package com.ur.polyscope.viewfacade.program;

public enum ProgramEventType { POST_LOAD, POST_NEW_INSTALLATION }
