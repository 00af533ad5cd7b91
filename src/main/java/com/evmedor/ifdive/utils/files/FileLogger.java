/*
 * Writes app log lines to a text file on a background thread, and only while the flag file checked
 * by FileUtils.hasSuperManFlag exists. writeLog formats each message and adds it to a static
 * queue, shared by every instance, while the static running flag is set. start clears that queue,
 * sets the flag and launches a writer thread. The writer prunes old files, opens a file named from
 * the version code and the current minute, and prints queued lines until stop clears the flag and
 * interrupts it.
 */
package com.evmedor.ifdive.utils.files;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

public class FileLogger {

    /**
     * Minute-precision stamp used both for new file names and by deleteOldLogs when it parses
     * those names back, so the two must share one pattern.
     */
    private final SimpleDateFormat fileDateFormat = new SimpleDateFormat("yyMMddHHmm", Locale.US);
    private Context context;
    /**
     * Volatile because start and stop write it on the caller's thread, while the writer thread
     * reads it in its loop test.
     */
    private volatile Thread writerThread;
    private PrintStream printStream;

    private final static LinkedBlockingQueue<String> logQueue = new LinkedBlockingQueue<>();

    private final static AtomicBoolean running = new AtomicBoolean(false);

    private final static Date cachedDate = new Date();


    public FileLogger(Context context) {
        this.context = context;
    }


    public static AtomicBoolean getRunning() {
        return running;
    }

    public static LinkedBlockingQueue<String> getLogQueue() {
        return logQueue;
    }



    /**
     * Deletes files with the txt extension whose date is more than seven days old, and stops once
     * seven or fewer files remain. Does nothing if the directory is missing or holds seven files
     * or fewer. Names whose date part does not parse are skipped.
     */
    private void deleteOldLogs(String logPath) {
        final File logDir = new File(logPath);
        if (!logDir.exists()) {
            return;
        }

        // The count covers every entry, directories and non-txt files included, so those count
        // toward the seven kept.
        final File[] files = logDir.listFiles();
        if (files == null || files.length == 0) {
            // No files so return
            return;
        }

        if (files.length <= 7) {
            // Less than or equal to 7 files so return
            return;
        }

        Date now = new Date();
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(now);
        // The cutoff is seven days before now: a file stamped eight days ago is deleted, one
        // stamped six days ago is kept.
        cal.add(Calendar.DAY_OF_MONTH, -7);
        Date oldestAllowedFileDate = cal.getTime();

        for (File file : files) {
            if (file.isDirectory() || !"txt".equals(FileUtils.getExtension(file.getName())))
                continue;
            String fileName = FileUtils.removeExtension(file.getName());
            // Takes the text after the first '_', so a name of v12_ followed by ten digits yields
            // those digits; a name without '_' is parsed whole.
            String fileDateString = fileName.substring(fileName.indexOf('_') + 1);
            Date fileDate;
            try {
                fileDate = fileDateFormat.parse(fileDateString);
            } catch (ParseException e) {
                Timber.e(e);
                continue;
            }
            if (fileDate.before(oldestAllowedFileDate)) {
                file.delete();
                // Re-listing after each deletion lets the loop stop as soon as seven entries
                // remain, whatever their age.
                File[] remainingFiles = logDir.listFiles();
                if (remainingFiles.length <= 7)
                    break;
            }
        }
    }


    /**
     * Tag Net and message ok give "MM-dd HH:mm:ss.SSS I/Net : ok" with the current time filled in;
     * an empty tag drops the "/tag" part.
     */
    private static String formatLine(int priority, String tag, String message) {
        final String priorityStr = priorityLabel(priority);

        Date now = cachedDate;
        now.setTime(System.currentTimeMillis());
        if ("".equals(tag)) {
            return String.format("%s %s : %s", new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(now), priorityStr, message);
        }else {
            return String.format("%s %s/%s : %s", new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(now), priorityStr, tag, message);
        }
    }


    /**
     * Returns without queueing when the flag file is absent, the message is null or empty, or no
     * writer is running; when args are passed, String.format runs on message, so a literal '%'
     * must then be escaped.
     */
    public static void writeLog(String tag, String message, Object... args) {
        if (!FileUtils.hasSuperManFlag() ) {
            return;
        }

        if (message != null && message.length() == 0) {
            message = null;
        }

        if (message == null) {
            return;
        }

        int priority = 4;

        if (args.length > 0) {
            message = String.format(message, args);
        }

        String line = formatLine(priority, tag, message);
        // While no writer drains the queue, lines are dropped rather than queued.
        if (!FileLogger.getRunning().get()) {
            return;
        }

        FileLogger.getLogQueue().add(line);
    }

    /** emit a generic log message */
    public static void logMessage(String message, Object... args) {
        writeLog("", message, args);
    }

    public void start() {

        Context context = this.context;

        // Stopping first removes the old writer's claim, so once woken its loop ends and its
        // finally leaves the running flag to the new writer.
        if (writerThread != null && writerThread.isAlive()) {
            stop();
        }

        final File logDirectory = FileUtils.getLogDirectory(context);
        if (logDirectory == null) {
            return;
        }

        writerThread = new Thread(new Runnable() {
            @Override
            public void run() {
                int versionCode = 0;
                try {
                    versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    Timber.w("Failed to get package info");
                }

                String logPath = logDirectory.getAbsolutePath();
                final File logDir = new File(logPath);
                if (!logDir.exists() ){
                    if (!logDir.mkdirs()) {
                        // Clears the flag that start set, so writeLog stops queueing when the
                        // directory cannot be made.
                        FileLogger.getRunning().set(false);
                        return;
                    }
                }

                // Pruning runs before the new file exists, so that file is never deleted and does
                // not count toward the seven.
                deleteOldLogs(logPath);

                // The part after '_' must stay the yyMMddHHmm stamp, because deleteOldLogs parses
                // it to judge age.
                String filename = String.format(Locale.ENGLISH, "v%d_%s.txt", versionCode, fileDateFormat.format(new Date()));
                final File logFile = new File(logDir, filename);
                PrintStream stream = null;

                try {
                    // Append mode means a restart within the same minute continues the existing
                    // file instead of truncating it.
                    stream = new PrintStream(new FileOutputStream(logFile, true), false, "UTF-8");
                    printStream = stream;
                    // The loop ends when stop clears the flag or another writer replaces this
                    // thread; take blocks until a line arrives, and the interrupt from stop wakes
                    // it so the test runs again.
                    while (FileLogger.getRunning().get() && writerThread == Thread.currentThread()) {
                        try {
                            String line = FileLogger.getLogQueue().take();
                            stream.println(line);
                        } catch (InterruptedException e) {
                            Timber.w("Failed to receive message from logQueue");
                        }
                    }
                } catch (IOException e) {
                    Timber.w("Failed to open file");
                } finally {
                    // Cleared however the loop ended, unless a newer writer has taken over, so
                    // writeLog stops queueing once the file is closed or could not be opened.
                    if (writerThread == Thread.currentThread()) {
                        FileLogger.getRunning().set(false);
                    }

                    if (stream != null) {
                        stream.close();
                    }
                }
            }
        });

        // Drops lines left from an earlier writer; running is set before the thread starts so the
        // writer's first loop test passes.
        FileLogger.getLogQueue().clear();
        FileLogger.getRunning().set(true);
        writerThread.start();
    }

    /**
     * Does nothing when no writer was started; otherwise it clears the flag, wakes a blocked take,
     * and nulls the reference so the old thread's loop test fails.
     */
    public void stop() {
        if (writerThread == null) {
            return;
        }

        running.set(false);
        writerThread.interrupt();
        writerThread = null;
    }

    /**
     * Any value other than the six android.util.Log levels yields an empty label.
     */
    private static String priorityLabel(int priority) {
        String priorityStr = "";
        switch (priority) {
            case android.util.Log.VERBOSE:
                priorityStr = "V";
                break;

            case android.util.Log.DEBUG:
                priorityStr = "D";
                break;

            case android.util.Log.INFO:
                priorityStr = "I";
                break;

            case android.util.Log.WARN:
                priorityStr = "W";
                break;

            case android.util.Log.ERROR:
                priorityStr = "E";
                break;

            case android.util.Log.ASSERT:
                priorityStr = "ASSERT";
                break;
        }
        return priorityStr;
    }
}
