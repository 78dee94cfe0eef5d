/*
 * Empties the internal and external cache directories while keeping the directories themselves.
 * The walk is depth first, so each subdirectory is emptied before its own delete is tried.
 */
package com.velratro.tmc.utils;

import android.content.Context;

import java.io.File;

/**
 * Clears the app's cached files.
 */
public class AppCleanUtil {

    private AppCleanUtil() {
    }

    /**
     * Deletes what the internal and external cache directories hold.
     */
    public static void cleanApplicationData(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        // listFiles returns null on an I/O error; nothing is deleted then.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            // The result of delete is ignored, so a file that cannot be deleted simply remains.
            file.delete();
        }
    }
}
