/*
 * Decodes one robot message from a binary stream and fills the title and message fields of the
 * given RobotMessage. The payload is an int code, an ignored int, a key prefixed by a one-byte
 * length, and then the remaining bytes as message text. After decoding, a truncated script name is
 * widened to the loaded program's script name, power-down requests schedule a shutdown on the
 * Swing event thread, and a program state is derived from the raw key. For playing, paused or
 * stopped states, the program name is written into the RobotState passed to initialize. Last, the
 * key is replaced by localized title text.
 */
package com.ur.program;

import com.ur.controllerinterface.i18n.ControllerTextResource;
import com.ur.lang.EqualsUtil;
import com.ur.log.logentry.LanguagePack;
import com.ur.log.logentry.robotmessage.RobotMessage;
import com.ur.log.logentry.robotmessage.RobotMessageConsumer;
import com.ur.monitor.RobotState;
import com.ur.monitor.model.ProgramInfo;
import com.ur.view.action.ShutdownAction;
import com.ur.view.constants.errorcodes.MessageSource;
import com.ur.view.polyscope.controllerinterface.robotmessage.EditRobotState;

import gui.main.ShutdownManager;
import gui.polyscope.DashBoard;
import gui.program.ProgramRootNode;

import java.io.DataInput;
import java.io.IOException;

import javax.inject.Inject;
import javax.swing.SwingUtilities;

public class ProgramMessageConsumer implements RobotMessageConsumer, EditRobotState {

  private ShutdownAction shutdownAction;
  private RobotState robotStateToEditHere;

  @Inject
  ProgramMessageConsumer(ShutdownAction shutdownAction) {
    this.shutdownAction = shutdownAction;
  }

  /**
   * Sets the RobotState that updateCurrentProgramName writes to. It must be called before consume
   * sees a started, resumed, stopped or paused key, or that write fails on a null field.
   */
  public void initialize(RobotState robotStateToEditHere) {
    this.robotStateToEditHere = robotStateToEditHere;
  }

  public boolean sendNotification() {
    return true;
  }

  /**
   * Returns how many bytes it read. Example: messageLength 20 with a key length of 5 reads 8
   * header bytes, 1 length byte, 5 key bytes and 6 extra bytes, and returns 20. If messageLength
   * is less than 9 plus the key length, the extra array size is negative and the allocation
   * throws.
   */
  public int consume(DataInput dataInputStream, int messageLength, RobotMessage robotMessage) throws IOException {
    int messageOffset = 0;
    int code = dataInputStream.readInt();
    messageOffset += 4;
    // The second int is read only to move the stream past it; its value is not used.
    dataInputStream.readInt();
    messageOffset += 4;

    int keyLength = dataInputStream.readUnsignedByte();
    messageOffset++;

    char[] keydata = new char[keyLength];
    for (int i = 0; i < keydata.length; i++) {
      // Each byte becomes one char from 0 to 255, so no multi-byte text decoding takes place.
      keydata[i] = (char) dataInputStream.readUnsignedByte();
      messageOffset++;
    }

    // Everything after the header and key, up to messageLength, is the message text.
    char[] extradata = new char[messageLength - messageOffset];
    for (int i = 0; i < extradata.length; i++) {
      extradata[i] = (char) dataInputStream.readUnsignedByte();
      messageOffset++;
    }

    robotMessage.title = new String(keydata);
    robotMessage.message = new String(extradata);
    ProgramRootNode program = DashBoard.getProgram();
    //Expands a truncated script name in the robot message to the full script name of the loaded program.
    if (program != null) {
      String scriptName = program.getScriptName();
      // An empty message is a prefix of every script name, so it too is replaced by the full
      // script name. A message "abc" with script name "abcdef" becomes "abcdef"; an exact match
      // stays unchanged.
      if (scriptName.startsWith(robotMessage.message)) {
        if (!scriptName.equals(robotMessage.message)) {
          robotMessage.message = scriptName;
        }
      }
    }

    // The title here is still the raw key read from the stream; it is localized only at the end.
    if ("POWERDOWN_REQUEST".equals(robotMessage.title)) {
      //A power-down request from the RT machine with a code other than 100 forces the shutdown without a dialog.
      if ((robotMessage.source == MessageSource.RTMACHINE && (code != 100))) {
        SwingUtilities.invokeLater(new ShutdownManager.ForceShutdown());
      } else {
        // Every power-down request not caught by the force case goes through the injected
        // ShutdownAction, run later on the event thread.
        SwingUtilities.invokeLater(new RequestToShutdown(shutdownAction));
      }
    }

    // The state has to be derived while the title still holds the raw key, because getProgramState
    // compares the title against key strings.
    robotMessage.programState = getProgramState(robotMessage);
    updateCurrentProgramName(robotMessage.programState, robotMessage.message);

    // Only the displayed text is swapped for the program name; robotMessage.message keeps the
    // script name that was stored as the current program name.
    String message = robotMessage.message;
    if (program != null && robotMessage.programState != ProgramInfo.ProgramState.PROHIBITED) {
      String scriptName = program.getScriptName();
      if (robotMessage.message.equals(scriptName)) {
        message = program.getName();
      }
    }

    robotMessage.title = getTitle(robotMessage.title, message);
    return messageOffset;
  }

  /**
   * Looks up the localized text for the key. Example: "Program XXX started" with message "demo"
   * gives "Program demo started"; "Stopped" with "demo" gives "Stopped: demo"; "Stopped" with ""
   * stays "Stopped".
   */
  private String getTitle(String title, String message) {
    String s = LanguagePack.getControllerKeyText(title);
    if (s.contains("XXX")) {
      s = s.replace("XXX", message);
    } else {
      if (message.length() > 0) {
        s = s + ": " + message;
      }
    }
    return s;
  }

  private ProgramInfo.ProgramState getProgramState(RobotMessage robotMessage) {
    // Any key other than the four program keys leaves the state PROHIBITED.
    ProgramInfo.ProgramState programState = ProgramInfo.ProgramState.PROHIBITED;
    ControllerTextResource resource = gui.tools.LanguagePack.getControllerTextResource();
    if (robotMessage.title.equals(resource.programXxxStarted_key()) || robotMessage.title.equals(resource.programXxxResumed_key())) {
      programState = ProgramInfo.ProgramState.PLAYING;
    } else if (robotMessage.title.equals(resource.programXxxStopped_key())) {
      programState = ProgramInfo.ProgramState.STOPPED;
    } else if (robotMessage.title.equals(resource.programXxxPaused_key())) {
      programState = ProgramInfo.ProgramState.PAUSED;
    }
    return programState;
  }

  private void updateCurrentProgramName(ProgramInfo.ProgramState programState, String programName) {
    // A PROHIBITED state leaves the current program name and the dashboard handler untouched.
    if (EqualsUtil.equalsOneOf(programState, new ProgramInfo.ProgramState[]{ProgramInfo.ProgramState.PLAYING, ProgramInfo.ProgramState.PAUSED, ProgramInfo.ProgramState.STOPPED})) {
      robotStateToEditHere.setCurrentProgramName(programName);
      DashBoard.UserProgramStateHandler.handleRobotMessage(programState, programName);
    }
  }

  /**
   * Wraps the action so it can be queued with invokeLater; the action receives a null event.
   */
  private static class RequestToShutdown implements Runnable {
    private ShutdownAction shutdownAction;

    private RequestToShutdown(ShutdownAction action) {
      shutdownAction = action;
    }

    public void run() {
      shutdownAction.actionPerformed(null);
    }
  }
}
