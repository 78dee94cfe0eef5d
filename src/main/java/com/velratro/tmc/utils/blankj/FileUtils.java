package com.velratro.tmc.utils.blankj;

import java.io.File;

public class FileUtils {

    private FileUtils() {
    }

    /**
     * The file at that path; null for an empty path.
     */
    public static File getFileByPath(String filePath) {
        // A path of only spaces also gives null.
        return filePath == null || filePath.trim().isEmpty() ? null : new File(filePath);
    }
}
