/*
 * Handles the dashboard "load <arg>" command: it resolves the argument in the programs directory,
 * stops the running program, and loads the file on the Swing event thread through the nested
 * runnable while the calling thread waits in invokeAndWait. A false load result or a captured
 * exception is rethrown, and execute turns it into an error reply. Injected LoadFileCompleted
 * hooks get preparingToLoad before the load, completed only when the controller is connected and a
 * new installation was posted, and dispose once the attempt ends.
 */
package com.ur.program.dashboardserver;

import com.ur.dashboardserver.DashBoardAction;
import com.ur.dashboardserver.ScriptActionDefinitionParser;
import com.ur.polyscope.controllerinterface.ControllerSocket;
import com.ur.polyscope.filemanager.FileFromDirectory;
import com.ur.polyscope.viewfacade.program.IProgramRootNode;
import com.ur.polyscope.viewfacade.program.ProgramEventListener;
import com.ur.polyscope.viewfacade.program.ProgramEventType;
import com.ur.util.event.EventManager;
import com.ur.util.event.Subscription;
import com.ur.util.logging.Log;
import com.ur.util.logging.LogTime;
import com.ur.view.installation.LoadFileCompleted;

import gui.configuration.RobotInstallationSite;
import gui.installation.services.ProgramLookupService;
import gui.program.services.ProgramStateService;

import java.io.File;
import java.util.Set;

import javax.inject.Inject;
import javax.swing.SwingUtilities;

/**
 * Loads a program and does not return until loading has finished.
 */
public class LoadProgramAction implements DashBoardAction
{
    /**
     * canHandleMessage matches input against this pattern, and execute reads the <arg> value from
     * it as the file name.
     */
    private static final ScriptActionDefinitionParser LOAD_PROGRAM = new ScriptActionDefinitionParser(
            "load <arg>");
    private final RobotInstallationSite installationSite;
    private final ProgramStateService programStateService;
    private final ProgramLookupService lookupService;
    private final EventManager eventManager;
    private final Set<LoadFileCompleted> loadFileCompletedSet;
    private final FileFromDirectory fileFromDirectory;

    @Inject
    public LoadProgramAction(RobotInstallationSite installationSite, ProgramStateService programStateService, ProgramLookupService lookupService, EventManager eventManager,
                             Set<LoadFileCompleted> loadFileCompleteds, FileFromDirectory fileFromDirectory)
    {
        this.installationSite = installationSite;
        this.programStateService = programStateService;
        this.lookupService = lookupService;
        this.eventManager = eventManager;
        loadFileCompletedSet = loadFileCompleteds;
        this.fileFromDirectory = fileFromDirectory;
    }

    @Override
    public boolean canHandleMessage(String input)
    {
        return LOAD_PROGRAM.isMatch(input);
    }

    @Override
    public String execute(String inputLine)
    {
        String fileName = LOAD_PROGRAM.getArgument(0, inputLine);
        File program = fileFromDirectory.programs(fileName);

        // A missing file returns early without stopping the program, so the hooks are never
        // notified.
        if(!program.exists())
        {
            return "File not found: " + fileName;
        }
        else
        {
            // The stop happens before the try, so a failed load still leaves the previous program
            // stopped.
            programStateService.stop();
            try
            {
                doLoadProgram(fileName, program);
                // The installation path is read after loading, so it names the installation in
                // effect afterwards.
                return "Loading program: " + program.getAbsolutePath() + ", " + installationSite.getInstallation().getFile().getAbsolutePath();
            }
            catch(Exception e)
            {
                // Errors, including the "unknown failure" raised for a false result, become a
                // reply instead of propagating.
                Log.error(e.getMessage(), e);
                return "Error while loading program: " + program.getAbsolutePath() + ":" + e.getLocalizedMessage();
            }
            finally
            {
                for(LoadFileCompleted each : loadFileCompletedSet)
                    each.dispose();
            }
        }
    }

    protected void doLoadProgram(String fileName, File program) throws Exception
    {
        // A new runnable is made for each call, so flags and the caught exception never carry over
        // between loads.
        LoadWithoutKinematicsCheck loadWithoutKinematicsCheck = new LoadWithoutKinematicsCheck(lookupService, eventManager, program);

        try
        {
            for(LoadFileCompleted each : loadFileCompletedSet)
                each.preparingToLoad(fileName);
            // Blocks until run finishes on the event thread; invokeAndWait throws an Error if it
            // is called from that thread itself.
            SwingUtilities.invokeAndWait(loadWithoutKinematicsCheck);
            verifyInstallationWasLoaded(loadWithoutKinematicsCheck);
        }
        finally
        {
            // Runs even when verification threw, so a failed load that still posted
            // POST_NEW_INSTALLATION also sends completed while the controller is connected.
            if(ControllerSocket.isConnected())
            {
                if(loadWithoutKinematicsCheck.wasInstallationChanged())
                {
                    for(LoadFileCompleted each : loadFileCompletedSet)
                        each.completed();
                }
            }
        }
    }

    private void verifyInstallationWasLoaded(LoadWithoutKinematicsCheck loadWithoutKinematicsCheck) throws Exception
    {
        if(loadWithoutKinematicsCheck.didLoadSuccessfully())
            return;

        // A false result with nothing caught becomes a generic exception; a caught one is rethrown
        // unchanged.
        if(loadWithoutKinematicsCheck.getCaughtException() == null)
            throw new Exception("unknown failure");

        throw loadWithoutKinematicsCheck.getCaughtException();
    }

    /**
     * The outcome fields are written on the event thread and read by the caller after
     * invokeAndWait returns.
     */
    private static final class LoadWithoutKinematicsCheck implements Runnable, ProgramEventListener
    {
        private final ProgramLookupService lookupService;
        private final EventManager eventManager;
        private final File file;
        private boolean didLoadSuccessfully = false;
        private boolean installationWasChanged = false;
        private Exception caughtException;

        private LoadWithoutKinematicsCheck(ProgramLookupService lookupService, EventManager eventManager, File file)
        {
            this.lookupService = lookupService;
            this.eventManager = eventManager;
            this.file = file;
        }

        @Override
        public void run()
        {
            // The flags are reset on each run; caughtException is not, but doLoadProgram runs each
            // instance only once.
            didLoadSuccessfully = false;
            installationWasChanged = false;
            // Listens only while loadWithoutKinematicChecking runs; the finally block disposes the
            // subscription, so later events cannot change the flags.
            Subscription programEventSubscription = eventManager.addWeakListener(this, ProgramEventListener.class, this);

            LogTime.startLog("Process dashboard");
            try
            {
                didLoadSuccessfully = lookupService.loadWithoutKinematicChecking(file);
            }
            catch(Exception e)
            {
                caughtException = e;
                Log.error("Failed to load program", e);
            }
            finally
            {
                LogTime.stopLog("Process dashboard");
                programEventSubscription.dispose();
            }
        }

        boolean didLoadSuccessfully()
        {
            return didLoadSuccessfully;
        }

        boolean wasInstallationChanged()
        {
            return installationWasChanged;
        }

        @Override
        public void handleProgramEvent(ProgramEventType evt)
        {
            // Only POST_NEW_INSTALLATION counts; the two overloads below forward here and ignore
            // their extra argument.
            if(evt == ProgramEventType.POST_NEW_INSTALLATION)
                installationWasChanged = true;
        }

        @Override
        public void handleProgramEvent(ProgramEventType evt, IProgramRootNode programRootNode)
        {
            handleProgramEvent(evt);
        }

        @Override
        public void handleProgramEvent(ProgramEventType evt, File programFile)
        {
            handleProgramEvent(evt);
        }

        public Exception getCaughtException()
        {
            return caughtException;
        }
    }
}
