// Stand-in for the host GUI's decoded robot message.
package com.ur.log.logentry.robotmessage;

import com.ur.monitor.model.ProgramInfo;
import com.ur.view.constants.errorcodes.MessageSource;

public class RobotMessage {
    public MessageSource source;
    public String title;
    public String message;
    public ProgramInfo.ProgramState programState;
}
