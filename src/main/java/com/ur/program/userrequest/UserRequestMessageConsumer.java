package com.ur.program.userrequest;

import com.ur.log.logentry.robotmessage.RobotMessage;
import com.ur.log.logentry.robotmessage.RobotMessageConsumer;

import java.io.DataInput;
import java.io.IOException;

import javax.swing.SwingUtilities;

/**
 * Decodes a request from the robot program for a value from the user, and asks the user on the
 * Swing thread.
 */
public class UserRequestMessageConsumer implements RobotMessageConsumer {

  public boolean sendNotification() {
    return false;
  }

  /**
   * Reads an int request id, an int requested type, a one byte warning flag, and then the
   * remaining bytes as the prompt, one char a byte.
   */
  public int consume(DataInput dataInputStream, int messageLength, RobotMessage robotMessage) throws IOException {
    int requestId = dataInputStream.readInt();
    int requestedType = dataInputStream.readInt();
    boolean warning = dataInputStream.readUnsignedByte() != 0;

    char[] prompt = new char[messageLength - 9];
    for (int i = 0; i < prompt.length; i++) {
      prompt[i] = (char) dataInputStream.readUnsignedByte();
    }

    robotMessage.message = new String(prompt);
    SwingUtilities.invokeLater(new UserValueRequest(requestId, requestedType, warning, robotMessage.message));
    return messageLength;
  }
}
