/*
 * Times each load from preparingToLoad to dispose with a commons-lang StopWatch; completed does
 * nothing. On dispose the elapsed time is checked against a ten-second threshold. A slow load is
 * appended as a timestamped line to a file in the program directory and logged as an error, and
 * both fields are then cleared for the next load.
 */
package com.ur.program.dashboardserver;

import com.ur.domain.Settings;
import com.ur.util.logging.Log;
import com.ur.view.installation.LoadFileCompleted;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang.time.StopWatch;

/**
 * Collects slow load timings in a file
 */
public class TrackLoadTime implements LoadFileCompleted
{
    /**
     * Null until preparingToLoad runs and again after dispose; dispose needs a preceding
     * preparingToLoad to have a timer to stop.
     */
    private StopWatch loadTimer;
    private String program;

    @Override
    public void preparingToLoad(String fileName)
    {
        program = fileName;
        loadTimer = new StopWatch();
        loadTimer.start();
    }

    @Override
    public void completed()
    {
    }

    @Override
    public void dispose()
    {
        loadTimer.stop();
        // The outcome is always passed as success, so written lines start with "Success: ".
        saveLoadTime(loadTimer, true, program);
        boolean tookTooLong = didLoadTakeMoreThan10Seconds(loadTimer);
        String loadedProgram = program;
        loadTimer = null;
        program = null;

        if(tookTooLong)
            Log.error("Controller took too long to report loaded - " + loadedProgram);
    }

    private void saveLoadTime(StopWatch loadTimer, boolean loadingSuccessfull, String fileName)
    {
        FileOutputStream fileOutputStream = null;
        PrintStream printStream = null;

        try
        {

            if(didLoadTakeMoreThan10Seconds(loadTimer))
            {
                DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

                String successString = loadingSuccessfull ? "Success: " : "Failure: ";

                // Opened in append mode, so lines from earlier loads are kept.
                fileOutputStream = new FileOutputStream(new File(Settings.getProgramDir(), "hhyLoadTimes.txt"), true);
                printStream = new PrintStream(fileOutputStream);
                printStream.println();
                printStream.append(dateFormat.format(new Date()) + " :   " + successString + loadTimer.toString() + "    " + fileName);
                printStream.println();
            }

        }
        catch(Exception e)
        {
            Log.error("Failed to save load time: " + e.getMessage());
        }
        finally
        {
            if(fileOutputStream != null)
            {
                try
                {
                    fileOutputStream.close();
                }
                catch(IOException e)
                {
                }
            }
            if(printStream != null)
            {
                printStream.close();
            }
        }
    }

    /**
     * Parses StopWatch.toString, which is formatted H:mm:ss.SSS. At 9.5 s it gives "0:00:09.500",
     * the seconds part "09.500" starts with 0 and 9500 < 60000, so the result is false. At 12 s it
     * gives "12.000", so true. At 65 s it gives "05.000", but 65000 is not below 60000, so true.
     */
    private boolean didLoadTakeMoreThan10Seconds(StopWatch loadTimer)
    {
        String seconds[] = loadTimer.toString().split(":");
        String secondString = seconds[2].trim();

        if(secondString.startsWith("0") && loadTimer.getTime() < 60000)
            return false;
        else
            return true;
    }

}
