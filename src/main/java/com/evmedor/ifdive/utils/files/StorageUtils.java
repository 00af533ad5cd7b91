package com.evmedor.ifdive.utils.files;

import java.io.File;

/**
 * Storage helpers for paths on external storage.
 */
public class StorageUtils {

    /**
     * Creates the folder and any missing parents; an existing folder is left as it is.
     */
    public static boolean createPath(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
