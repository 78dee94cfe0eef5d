/*
 * A lazily created singleton whose only state is the listener. setDatasListent has to come before
 * init, because init measures synchronously on the calling thread and then reports to whichever
 * listener is set at that moment.
 */
package com.velratro.tmc.utils;

import android.content.Context;

import java.io.File;

/**
 * Measures what the app stores: its files, its caches and its databases, in bytes.
 */
public class AppSizeUtils {

    private static AppSizeUtils instance;
    private OnBackListent listener;

    public interface OnBackListent {
        void backData(long versionSize, long cacheSize, long databaseSize);
    }

    private AppSizeUtils() {
    }

    /**
     * synchronized, so two threads calling this at the same moment cannot create two instances.
     */
    public static synchronized AppSizeUtils getInstance() {
        if (instance == null) {
            instance = new AppSizeUtils();
        }
        return instance;
    }

    public AppSizeUtils setDatasListent(OnBackListent listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Measures the sizes and hands them to the listener.
     */
    public void init(Context context) {
        long files = size(context.getFilesDir());
        // The cache size adds the internal and external cache directories; a missing external
        // cache adds 0.
        long cache = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        // The databases directory is looked up inside the app's data directory.
        long databases = size(new File(context.getApplicationInfo().dataDir, "databases"));
        if (listener != null) {
            listener.backData(files, cache, databases);
        }
    }

    /**
     * A file gives its length and a directory the sum of its children, recursively; missing paths
     * and unreadable directories give 0.
     */
    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += size(child);
            }
        }
        return total;
    }
}
