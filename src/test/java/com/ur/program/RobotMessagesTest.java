/*
 * Tests the robot-message consumers that the injector wires up. KEY messages set the program
 * state, the script name and the title; a power-down request leads to shutdown; the
 * save-on-shutdown hook runs; and REQUEST_VALUE messages ask the user for a value. Before each
 * test, setUp builds a fresh injector and fetches its map of consumers keyed by message type. It
 * hands the KEY consumer this test's robot state and loads a program file named "a
 * long-program.urp". The helpers key and request write big-endian payloads and pass them through
 * consume. System.err is redirected into a buffer so tests can search the log text.
 */
package com.ur.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.inject.Key;
import com.google.inject.util.Types;
import com.ur.injection.GuiceBuilder;
import com.ur.log.logentry.robotmessage.RobotMessage;
import com.ur.log.logentry.robotmessage.RobotMessageConsumer;
import com.ur.monitor.RobotState;
import com.ur.monitor.model.ProgramInfo.ProgramState;
import com.ur.program.userrequest.RequestDialogCreator;
import com.ur.program.userrequest.RequestDialogCreatorImpl;
import com.ur.program.userrequest.UserValueRequest;
import com.ur.view.constants.comm.RobotMessageType;
import com.ur.view.constants.errorcodes.MessageSource;
import com.ur.view.polyscope.controllerinterface.robotmessage.EditRobotState;
import com.ur.view.polyscope.persistence.program.ProgramRootNodePersistence;

import gui.main.OnShutdown;
import gui.polyscope.DashBoard;
import gui.polyscope.ProgramModeHolder;
import gui.polyscope.SaveProgramService;
import gui.program.ProgramRootNode;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.Map;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class RobotMessagesTest {
  /**
   * The KEY consumer is initialized with this same instance in setUp, so reading the current
   * program name from it shows what the consumer wrote.
   */
  private final RobotState robotState = RobotState.getLatestRobotState();
  /**
   * Collects everything written to System.err during a test; err keeps the real stream so tearDown
   * can put it back.
   */
  private final ByteArrayOutputStream log = new ByteArrayOutputStream();
  private final PrintStream err = System.err;
  private GuiceBuilder builder;
  private Map<?, ?> consumers;

  @Before
  public void setUp() {
    // Autoflush is on so each println reaches the buffer before an assertion reads log.toString().
    System.setErr(new PrintStream(log, true));
    builder = (GuiceBuilder) GuiceBuilder.build(new ServiceBinderImpl());
    // Types.mapOf builds the parameterized type Map<RobotMessageType, RobotMessageConsumer> so the
    // lookup matches that generic binding; the result is kept as Map<?, ?> and cast per use.
    consumers = (Map<?, ?>) builder.getInjector().getInstance(Key.get(Types.mapOf(RobotMessageType.class, RobotMessageConsumer.class)));
    ((EditRobotState) consumers.get(RobotMessageType.KEY)).initialize(robotState);
    // The titles asserted below use this file's name without the .urp extension, "a long-program".
    DashBoard.setProgram(new ProgramRootNode(new File("a long-program.urp")));
  }

  @After
  public void tearDown() {
    System.setErr(err);
  }

  /**
   * Finds the consumer for the type and asserts it reports reading exactly messageLength bytes. An
   * empty invokeAndWait then blocks until the Swing queue has run everything posted before it, so
   * state set on the event thread is visible on return.
   */
  private RobotMessage consume(RobotMessageType type, MessageSource source, int messageLength, byte[] bytes) throws Exception {
    RobotMessage message = new RobotMessage();
    message.source = source;
    RobotMessageConsumer consumer = (RobotMessageConsumer) consumers.get(type);
    assertEquals(messageLength, consumer.consume(new DataInputStream(new java.io.ByteArrayInputStream(bytes)), messageLength, message));
    SwingUtilities.invokeAndWait(() -> { });
    return message;
  }

  /**
   * Builds a KEY payload: an int code, an int 0, one byte holding the key length, then the key and
   * text as one byte per char. For "SOME_KEY" and "hello" the length is 4 + 4 + 1 + 8 + 5 = 26.
   * Because the key length fits in a single byte, keys must stay under 256 chars, and writeBytes
   * keeps only the low byte of each char.
   */
  private RobotMessage key(MessageSource source, int code, String key, String text) throws Exception {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(bytes);
    out.writeInt(code);
    out.writeInt(0);
    out.writeByte(key.length());
    out.writeBytes(key + text);
    return consume(RobotMessageType.KEY, source, 9 + key.length() + text.length(), bytes.toByteArray());
  }

  @Test
  public void programKeysSetTheStateAndNameTheProgramInTheTitle() throws Exception {
    // Each row holds a key, the ProgramState name expected on both the message and the dashboard,
    // and the verb that ends the title.
    String[][] cases = {{"PROGRAM_XXX_STARTED", "PLAYING", "started"}, {"PROGRAM_XXX_PAUSED", "PAUSED", "paused"},
        {"PROGRAM_XXX_RESUMED", "PLAYING", "resumed"}, {"PROGRAM_XXX_STOPPED", "STOPPED", "stopped"}};
    for (String[] each : cases) {
      // The text after the key is the script name "a_long_program", yet the expected title carries
      // the loaded program's name "a long-program".
      RobotMessage message = key(MessageSource.CONTROLLER, 0, each[0], "a_long_program");
      assertEquals(ProgramState.valueOf(each[1]), message.programState);
      assertEquals(ProgramState.valueOf(each[1]), DashBoard.UserProgramStateHandler.getState());
      assertEquals("a_long_program", robotState.getCurrentProgramName());
      assertEquals("Program a long-program " + each[2], message.title);
    }
    // With text that differs from the script name used above, the title carries the text itself.
    // The Java literal is cost$1 plus a backslash, and both the $ and the backslash must come
    // through literally, not as replacement-pattern syntax.
    assertEquals("Program cost$1 \\ started", key(MessageSource.CONTROLLER, 0, "PROGRAM_XXX_STARTED", "cost$1 \\").title);
  }

  @Test
  public void aTruncatedScriptNameIsExpandedAndOtherKeysKeepTheState() throws Exception {
    // "a_long" is a truncated script name; both the message text and the robot state hold the
    // expanded "a_long_program".
    RobotMessage message = key(MessageSource.CONTROLLER, 0, "PROGRAM_XXX_STARTED", "a_long");
    assertEquals("a_long_program", message.message);
    assertEquals("a_long_program", robotState.getCurrentProgramName());

    // An unrelated key marks its message PROHIBITED and titles it "key: text", while the dashboard
    // keeps PLAYING from the start message above.
    message = key(MessageSource.CONTROLLER, 0, "SOME_KEY", "hello");
    assertEquals(ProgramState.PROHIBITED, message.programState);
    assertEquals("SOME_KEY: hello", message.title);
    assertEquals(ProgramState.PLAYING, DashBoard.UserProgramStateHandler.getState());
    // With no program loaded and empty text, the title is only the key, with no ": " suffix.
    DashBoard.setProgram(null);
    assertEquals("SOME_KEY", key(MessageSource.CONTROLLER, 0, "SOME_KEY", "").title);
  }

  @Test
  public void aPowerDownRequestForcesTheShutdownOnlyFromTheRealTimeMachineWithACodeOtherThan100() throws Exception {
    // The program is marked unsaved so the asserts can tell whether the shutdown path saved it.
    DashBoard.getProgram().setSaved(false);
    // Code 5 from the real-time machine logs a forced shutdown and leaves the program unsaved.
    key(MessageSource.RTMACHINE, 5, "POWERDOWN_REQUEST", "");
    assertTrue(log.toString().contains("Forced shutdown"));
    assertFalse(DashBoard.getProgram().isSaved());

    // Code 100 from the same source saves the program and logs "Shutting down".
    key(MessageSource.RTMACHINE, 100, "POWERDOWN_REQUEST", "");
    assertTrue(DashBoard.getProgram().isSaved());
    assertTrue(log.toString().contains("Shutting down"));
  }

  @Test
  public void saveOnShutdownPausesResetsTheModeAndLetsTheSaveAnswerDecide() {
    // Takes the first registered OnShutdown extension.
    OnShutdown saveOnShutdown = builder.getExtensions(OnShutdown.class).iterator().next();
    ProgramModeHolder modeHolder = builder.get(ProgramModeHolder.class);
    modeHolder.setMode(ProgramModeHolder.ProgramMode.Calibration);
    robotState.programRunning = true;
    // With a running program in Calibration mode, canShutdown returns true and also clears
    // programRunning and resets the mode to Unknown.
    assertTrue(saveOnShutdown.canShutdown());
    assertFalse(robotState.programRunning);
    assertEquals(ProgramModeHolder.ProgramMode.Unknown, modeHolder.getMode());

    DashBoard.getProgram().setSaved(false);
    // Replaces the static save service with one whose save always reports false. With the program
    // now unsaved, canShutdown must then refuse.
    ProgramRootNodePersistence.setSaveProgramService(new SaveProgramService() {
      public boolean saveUnsavedChanges(ProgramRootNode program) {
        return false;
      }
    });
    assertFalse(saveOnShutdown.canShutdown());
  }

  @Test
  public void aValueRequestAsksUntilTheAnswerIsOfTheRequestedTypeAndSendsIt() throws Exception {
    // dialogCreator is a private static field, reached by reflection; the first check confirms the
    // default creator type before it is swapped.
    Field creator = UserValueRequest.class.getDeclaredField("dialogCreator");
    creator.setAccessible(true);
    assertEquals(RequestDialogCreatorImpl.class, creator.get(null).getClass());
    Deque<String> typed = new ArrayDeque<>();
    creator.set(null, (RequestDialogCreator) (prompt, warning) -> typed.poll());
    // Each row holds a type code, an answer the consumer must refuse (or null for none), and the
    // answer it must accept. For code 1, "4.5" is refused and "42" accepted, so the log shows
    // "user value 7 42".
    String[][] cases = {{"0", "yes", "true"}, {"1", "4.5", "42"}, {"2", "x", "2.5"}, {"3", null, "any text"}};
    for (String[] each : cases) {
      // subList starts at index 1 when the refused answer is null. Code 3 therefore queues only
      // "any text", and the other codes queue two answers.
      typed.addAll(Arrays.asList(each[1], each[2]).subList(each[1] == null ? 1 : 0, 2));
      request(Integer.parseInt(each[0]), "Enter a value");
      // An empty queue shows that every queued answer was asked for, including the refused one.
      assertTrue(typed.isEmpty());
      // 7 is the request id that request writes first.
      assertTrue(log.toString().contains("user value 7 " + each[2]));
    }
    // The queue is empty now, so the creator returns null, as for a cancelled dialog. No empty
    // value line may be logged for id 7.
    request(1, "cancelled");
    assertFalse(log.toString().contains("user value 7 \n"));
  }

  /**
   * Writes a REQUEST_VALUE payload: an int id 7, an int type code, one byte 1, then the prompt.
   * The length is 9 plus the prompt length, and the consumed message's text must equal the prompt.
   */
  private void request(int type, String prompt) throws Exception {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(bytes);
    out.writeInt(7);
    out.writeInt(type);
    out.writeByte(1);
    out.writeBytes(prompt);
    assertEquals(prompt, consume(RobotMessageType.REQUEST_VALUE, MessageSource.CONTROLLER, 9 + prompt.length(), bytes.toByteArray()).message);
  }
}
