/*
 * Drives dashboard text commands through the DashBoardAction extensions of a freshly built
 * injector. It runs them against a temporary program folder holding two empty files, one.urp and
 * two.urp. answer gives a line to the first action whose canHandleMessage accepts it and returns
 * that action's reply, or null when none accepts it. Loading, program state, play/pause/stop, the
 * saved flag and load-time tracking are checked through these replies. The program folder and
 * development properties are set before the injector is built and cleared after each test.
 */
package com.ur.program.dashboardserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ur.dashboardserver.DashBoardAction;
import com.ur.injection.GuiceBuilder;
import com.ur.monitor.RobotState;
import com.ur.polyscope.viewfacade.program.IProgramRootNode;
import com.ur.polyscope.viewfacade.program.ProgramEventListener;
import com.ur.polyscope.viewfacade.program.ProgramEventType;
import com.ur.program.ServiceBinderImpl;
import com.ur.util.event.EventManager;
import com.ur.view.installation.LoadFileCompleted;

import gui.polyscope.DashBoard;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DashBoardActionsTest {
    @Rule
    public TemporaryFolder programDir = new TemporaryFolder();
    private GuiceBuilder builder;

    @Before
    public void setUp() throws Exception {
        // Set before the injector is built; the load replies below show bare file names resolved
        // against this folder.
        System.setProperty("ur.programDir", programDir.getRoot().getPath());
        // Clears any program a previous test left loaded; the unnamed "STOPPED", "false" and "No
        // program loaded" replies depend on it.
        DashBoard.setProgram(null);
        programDir.newFile("one.urp");
        programDir.newFile("two.urp");
        builder = (GuiceBuilder) GuiceBuilder.build(new ServiceBinderImpl());
    }

    @After
    public void tearDown() {
        System.clearProperty("ur.programDir");
        System.clearProperty("ur.development");
    }

    /**
     * Extensions are tried in the order getExtensions returns them, so when two actions accept the
     * same line, the earlier one answers.
     */
    private String answer(String line) {
        for (DashBoardAction each : builder.getExtensions(DashBoardAction.class)) {
            if (each.canHandleMessage(line)) {
                return each.execute(line);
            }
        }
        return null;
    }

    @Test
    public void loadFindsTheFileInTheProgramFolderAndStopsTheProgram() {
        File one = new File(programDir.getRoot(), "one.urp");
        File installation = new File(programDir.getRoot(), "default.installation");
        // The reply names the program and a default.installation in the same folder, although the
        // test never creates that installation file.
        assertEquals("Loading program: " + one.getAbsolutePath() + ", " + installation.getAbsolutePath(), answer("load one.urp"));
        answer("play");
        // Loading while a program plays stops it; the state reply is the state followed by the
        // program name without ".urp".
        answer("load two.urp");
        assertEquals("Loaded program: " + new File(programDir.getRoot(), "two.urp"), answer("get loaded program"));
        assertEquals("STOPPED two", answer("programState"));
        assertEquals("File not found: three.urp", answer("load three.urp"));
    }

    @Test
    public void aFailedLoadAnswersTheError() throws Exception {
        // A directory named like a program makes the load fail. The reply starts with the error
        // text, the absolute path and a colon, and no program counts as loaded afterwards.
        programDir.newFolder("folder.urp");
        assertTrue(answer("load folder.urp").startsWith("Error while loading program: " + new File(programDir.getRoot(), "folder.urp").getAbsolutePath() + ":"));
        assertEquals("No program loaded", answer("get loaded program"));
    }

    @Test
    public void playPauseAndStopActOnTheLoadedProgram() {
        // Without a loaded program, each command answers "Failed to execute: <command>" and the
        // state reply has no name.
        assertEquals("Failed to execute: play", answer("play"));
        assertEquals("Failed to execute: pause", answer("pause"));
        assertEquals("Failed to execute: stop", answer("stop"));
        assertEquals("STOPPED", answer("programState"));
        answer("load one.urp");
        assertEquals("Starting program", answer("play"));
        assertEquals("PLAYING one", answer("programState"));
        assertEquals("Program running: true", answer("running"));
        assertEquals("Pausing program", answer("pause"));
        assertEquals("PAUSED one", answer("programState"));
        assertEquals("Program running: false", answer("running"));
        assertEquals("Starting program", answer("play"));
        // Stopping after play also clears programRunning in the latest robot state.
        assertEquals("Stopped", answer("stop"));
        assertEquals("STOPPED one", answer("programState"));
        assertFalse(RobotState.getLatestRobotState().programRunning);
    }

    @Test
    public void isProgramSavedAnswersForTheLoadedProgram() {
        // With nothing loaded the reply is a bare "false"; a freshly loaded file counts as saved
        // and the reply adds its name.
        assertEquals("false", answer("isProgramSaved"));
        answer("load one.urp");
        assertEquals("true one", answer("isProgramSaved"));
        DashBoard.getProgram().setSaved(false);
        assertEquals("false one", answer("isProgramSaved"));
    }

    @Test
    public void loadTimesAreTrackedOnlyInDevelopmentMode() throws Exception {
        // Outside development mode no LoadFileCompleted extension is registered.
        assertTrue(builder.getExtensions(LoadFileCompleted.class).isEmpty());
        System.setProperty("ur.development", "true");
        // The injector is rebuilt after setting the property because that build is the one that
        // registers TrackLoadTime.
        builder = (GuiceBuilder) GuiceBuilder.build(new ServiceBinderImpl());
        assertEquals(TrackLoadTime.class, builder.getExtensions(LoadFileCompleted.class).iterator().next().getClass());
        File times = new File(programDir.getRoot(), "hhyLoadTimes.txt");
        assertTrue(answer("load one.urp").startsWith("Loading program: "));
        // A fast load writes no times file.
        assertFalse(times.exists());

        // The node overload sleeps 10.1 s, which slows the next load past ten seconds. The file
        // then holds a success entry whose time starts "0:00:1", as 0:00:10 would.
        builder.get(EventManager.class).addStrongListener(ProgramEventListener.class, new ProgramEventListener() {
            public void handleProgramEvent(ProgramEventType type) {
            }

            public void handleProgramEvent(ProgramEventType type, IProgramRootNode node) {
                try {
                    Thread.sleep(10100);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }

            public void handleProgramEvent(ProgramEventType type, File file) {
            }
        });
        assertTrue(answer("load two.urp").startsWith("Loading program: "));
        assertTrue(new String(Files.readAllBytes(times.toPath())).contains("Success: 0:00:1"));
    }
}
