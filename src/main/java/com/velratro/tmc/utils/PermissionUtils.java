package com.velratro.tmc.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests of one activity.
 */
public class PermissionUtils {

    /**
     * Results with any other request code belong to other requesters and are rejected in
     * dealRequestPermissionsResult.
     */
    public static final int REQUEST_CODE = 0x51;

    private final Activity activity;

    private PermissionUtils(Activity activity) {
        this.activity = activity;
    }

    public static PermissionUtils newInstance(Activity activity) {
        return new PermissionUtils(activity);
    }

    /**
     * Asks for the permissions not yet granted and returns true: the answer arrives in the
     * activity's onRequestPermissionsResult. False when all are granted already, so the caller
     * goes on at once.
     */
    public boolean requestPermissions(List<String> permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return false;
        }
        // Only the missing permissions are asked for, so grantResults in the answer covers just
        // those. The answer comes back with REQUEST_CODE.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        return true;
    }

    /**
     * True when the answer is to this utility's request and grants every permission asked for.
     */
    public boolean dealRequestPermissionsResult(List<String> wanted, int requestCode, String[] permissions, int[] grantResults) {
        // An interrupted request comes back with empty results, which is treated as not granted
        // rather than as all granted.
        if (requestCode != REQUEST_CODE || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
