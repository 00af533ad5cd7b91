package com.evmedor.ifdive.utils.files;

import android.content.Context;
import android.os.Environment;

import com.evmedor.ifdive.utils.FileUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class FileUtils {

    public static final String PARAM_EXTENSION = ".param";

    /**
     * This method gets the extension of a filename (everything after the last '.')
     * @param filename the filename to retrieve the extension from
     * @return the extension without the dot
     */
    public static String getExtension(String filename) {
        if (filename != null && filename.length() > 0) {
            int i = filename.lastIndexOf('.');

            // A name with no dot or a trailing dot comes back whole, e.g. "notes" -> "notes" and
            // "a." -> "a."; only null input yields null.
            if (i > -1 && i < filename.length() - 1) {
                return filename.substring(i + 1);
            }
        }
        return filename;
    }

    /**
     * This method runs FilenameFilter over all files contained within directoryPath and
     * returns an array of the files' names that the filter passes
     *
     * @param directoryPath the path of the directory to list files from
     * @param filenameFilter the FilenameFilter to run over the files in given directory
     * @return a String array containing all file names passed by the filenameFilter
     */
    public static String[] listFiles(String directoryPath, FilenameFilter filenameFilter) {
        File directory = new File(directoryPath);
        try {
            //noinspection ResultOfMethodCallIgnored
            directory.mkdirs();
            // mkdirs above means a new path lists as empty rather than failing. File.list can
            // still return null on an I/O error.
            if (directory.exists()) {
                return directory.list(filenameFilter);
            }
        } catch (SecurityException e) {
            Timber.e(e);
        }

        return new String[0];
    }

    /**
     * This method removes the extension from the end of a filename.
     * @param filename the filename to remove the extension from
     * @return the filename without the extension attached
     */
    public static String removeExtension(String filename) {
        if (filename != null && filename.length() > 0) {
            int i = filename.lastIndexOf('.');

            // i < length always holds here, so a trailing dot is stripped too: "a." -> "a",
            // "name.tar.gz" -> "name.tar".
            if (i > -1 && i < filename.length()) {
                return filename.substring(0, i);
            }
        }
        return filename;
    }

    /**
     * Obtain a File that points to the log directory
     * @param context not used
     * @return the File pointing to the log directory
     */
    public static File getLogDirectory(Context context) {

        final File logDirectory = FileUtil.getLogDir();
        // mkdirs is tried a second time if the first fails. The File is returned even if the
        // directory still does not exist.
        if (!logDirectory.exists() && !logDirectory.mkdirs()) {

            //noinspection ResultOfMethodCallIgnored
            logDirectory.mkdirs();
        }

        return logDirectory;
    }


    /**
     * Creates the parameters directory if needed and deletes any same-named file first, so the
     * stream starts on an empty file.
     */
    public static FileOutputStream createOutputStream(String filename ) throws FileNotFoundException {
        String path = FileUtil.getParametersDir().getPath();
        File dir = new File(path);
        dir.mkdirs();

        File file = new File(dir,filename);
        if (file.exists())
            file.delete();

        return new FileOutputStream(file);
    }

    public static String buildParamFileName(String filename) {
        // Gives name-<yyyy-MM-dd HH-mm-ss>.param; the timestamp contains a space.
        return filename + "-" + currentTimestamp() + PARAM_EXTENSION;
    }


    public static String[] listParamFiles() {
        FilenameFilter filenameFilter = new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                // Matches ".param" anywhere in the name, not only at the end.
                return name.contains(FileUtils.PARAM_EXTENSION);
            }
        };

        return listFiles(FileUtil.getParametersDir().getPath(), filenameFilter);
    }

    /**
     * Get the directory for tlog files.
     * @param context not used
     * @return the directory to store log files in, or null if the flag file is missing or the directory is unavailable
     */
    public static File getTlogDirectory(Context context) {
        // Returns null unless the flag file exists. The tlogs subdirectory is created on demand.
        if (!hasSuperManFlag()) {
            return null;
        }

        String baseDir = FileUtil.getLogDir().getPath();
        if("".equals(baseDir)) {
            return null;
        }

        //Append dir folder tlogs to baseDir
        final File tlogDir = new File(baseDir + "/tlogs");
        if (!tlogDir.exists() && !tlogDir.mkdirs()) {
            return null;
        }
        return tlogDir;
    }


    /**
     * Format the current time in the default format.
     */
    public static String currentTimestamp() {
        return new SimpleDateFormat("yyyy-MM-dd HH-mm-ss", Locale.US).format(new Date());
    }

    /**
     * Determine if the given path is a dng file
     * @param path String containing the path of the file to check
     * @return true if file is dng, false if otherwise
     */
    public static boolean isDngFile(String path) {
        String extension = getExtension(path);
        if (extension == null) {
            return false;
        }

        // The comparison ignores case, so "photo.Dng" matches.
        return "DNG".equals(extension.toUpperCase());
    }

    /**
     * This method checks if the external storage is mounted.
     *  @return true if the external storage is mounted
     */
    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();

        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /**
     * Determine if the given path is an image file by checking its file extension.
     * @param path String containing the path of the file to check
     * @return true if file has an image extension, false if otherwise
     */
    public static boolean isImageFile(String path) {
        String extension = getExtension(path);
        if (extension == null) {
            return false;
        }
        extension = extension.toUpperCase();

        return ("PNG".equals(extension) || "JPG".equals(extension));
    }


    public static boolean hasSuperManFlag() {
        // Only the file's presence is checked; its content is never read. It gates FileLogger
        // output and the tlog directory.
        String filePath = FileUtil.getDownloadAppDir().getPath() + "/i_am_super_man";
        return new File(filePath).exists();
    }

    public static boolean hasSecondSuperManFlag() {
        String filePath = FileUtil.getDownloadAppDir().getPath() + "/i_am_super_man_1";
        return new File(filePath).exists();
    }


    /**
     * Determine if the given path is an MP4 file by checking its file extension.
     * @param path String containing the path of the file to check
     * @return true if file is mp4, false if otherwise
     */
    public static boolean isMp4File(String path) {
        String extension = getExtension(path);
        if (extension == null) {
            return false;
        }
        extension = extension.toUpperCase();

        return ("MP4".equals(extension));
    }

    /**
     * Deletes the file at path; a missing file is left alone.
     */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.exists() && file.delete();
    }
}
