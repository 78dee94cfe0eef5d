package com.velratro.tmc.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The file path behind a picked image's Uri.
 */
public class UriToPathUtil {

    private UriToPathUtil() {
    }

    /**
     * The path of a file Uri, or the media store's data column of a content Uri; null when
     * there is none.
     */
    public static String getFilePathByUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A Uri without a scheme is taken as a plain file path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                // The result is null when the provider returns no rows or has no DATA column
                // (index -1).
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (index >= 0) {
                        return cursor.getString(index);
                    }
                }
            } catch (RuntimeException e) {
                // An error from the provider's query also gives null.
                return null;
            } finally {
                // The cursor is closed on every path, including the return from inside the try.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return null;
    }

    /**
     * The path of a Uri handed back by the image picker.
     */
    public static String getRealFilePathForMatisse(Context context, Uri uri) {
        return getFilePathByUri(context, uri);
    }
}
