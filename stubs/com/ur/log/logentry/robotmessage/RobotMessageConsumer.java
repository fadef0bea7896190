// Stand-in for the host GUI's decoder of one robot message type.
package com.ur.log.logentry.robotmessage;

import java.io.DataInput;
import java.io.IOException;

public interface RobotMessageConsumer {
    int consume(DataInput input, int messageLength, RobotMessage robotMessage) throws IOException;

    boolean sendNotification();
}
