/*
 * Each public method resolves one app directory from the context that Utils holds and passes it to
 * deleteContents, which empties it depth first but keeps the directory itself. Utils.init has to
 * run first, because before it context() returns null and every call throws.
 */
package com.velratro.tmc.utils.blankj;

import android.content.Context;

import com.velratro.tmc.utils.Utils;

import java.io.File;

/**
 * Deletes the app's stored data by kind.
 */
public class CleanUtils {

    private CleanUtils() {
    }

    private static Context context() {
        return Utils.getContext();
    }

    public static boolean cleanInternalCache() {
        return deleteContents(context().getCacheDir());
    }

    public static boolean cleanExternalCache() {
        return deleteContents(context().getExternalCacheDir());
    }

    public static boolean cleanInternalDbs() {
        return deleteContents(new File(context().getApplicationInfo().dataDir, "databases"));
    }

    public static boolean cleanInternalFiles() {
        return deleteContents(context().getFilesDir());
    }

    public static boolean cleanInternalSp() {
        return deleteContents(new File(context().getApplicationInfo().dataDir, "shared_prefs"));
    }

    /**
     * A null directory (getExternalCacheDir gives null when external storage is unavailable) or a
     * plain file counts as a failure.
     */
    private static boolean deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return false;
        }
        boolean ok = true;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // A subdirectory is emptied first, because File.delete fails on a directory that
                // still has entries.
                if (file.isDirectory()) {
                    ok &= deleteContents(file);
                }
                // The &= keeps the loop going after a failed delete, yet the final result is false
                // if any single delete failed.
                ok &= file.delete();
            }
        }
        return ok;
    }
}
