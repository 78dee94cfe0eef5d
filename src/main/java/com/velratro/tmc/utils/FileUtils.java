package com.velratro.tmc.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * App directories and copies of content Uris.
 */
public class FileUtils {

    private FileUtils() {
    }

    /**
     * The app's external directory of that type (e.g. Environment.DIRECTORY_DCIM), or its
     * internal files directory when external storage is not there.
     */
    public static File getFilePath(Context context, String type) {
        File dir = context.getExternalFilesDir(type);
        // getExternalFilesDir gives null when external storage is unavailable. The fallback is a
        // subdirectory named type in internal storage.
        if (dir == null) {
            dir = new File(context.getFilesDir(), type);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * A copy of the Uri's content in the cache directory (the way to a file on Android 10 and
     * later); null when it cannot be read.
     */
    public static File uriToFileApiQ(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            // A file Uri already names a path, so no copy is made.
            return new File(uri.getPath());
        }
        // The name comes from the current time in milliseconds and always ends in ".jpg", whatever
        // the content is.
        File file = new File(context.getCacheDir(), "uri_" + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes both streams on every return and exception.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                // A provider can hand back a null stream instead of throwing.
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            // The buffer is copied in 8 KB pieces until read returns -1 at the end of the content.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException e) {
            // A Uri that cannot be opened throws FileNotFoundException, an IOException, so it also
            // returns null.
            return null;
        }
    }
}
