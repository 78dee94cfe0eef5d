/*
 * Tests the update prompt of the home screen. Before each test, the installed versionName is set
 * to 0.9 and external storage is mounted, then IndexActivity is built and the test waits for the
 * update dialog. From that dialog the user either accepts, which leads to a storage permission
 * request, then a download service, then an install intent for the fetched APK, or postpones. The
 * helpers find the showing dialog, tap a word in it and answer the last permission request. Their
 * order matters: tap must come before answer, because answer reads the request the tap caused.
 */
package com.velratro.tmc.utils;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.velratro.tmc.Backend;
import com.velratro.tmc.R;
import com.velratro.tmc.SignIn;
import com.velratro.tmc.index.IndexActivity;
import com.velratro.tmc.personalcenter.Screens;
import com.velratro.tmc.views.CustomMyDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.util.zip.ZipInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The update check of the home screen, with an older build installed (1.0 is the app's version;
 * the stand-in holds 1.0.0, the same, so other tests see no dialog).
 */
@RunWith(RobolectricTestRunner.class)
public class VersionUpdateTest {

    private IndexActivity home;

    @Before
    public void anOlderBuildStarts() throws Exception {
        Intent intent = SignIn.as("XL0001", "lisi", "654321");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "0.9";
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        home = Robolectric.buildActivity(IndexActivity.class, intent).setup().windowFocusChanged(true).get();
        Backend.waitUntil(() -> updateDialog() != null);
    }

    /**
     * Returns the first CustomMyDialog still showing, or null. The null case lets it serve both as
     * the condition to wait for and as the check that the dialog was dismissed.
     */
    private static CustomMyDialog updateDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof CustomMyDialog && dialog.isShowing()) {
                return (CustomMyDialog) dialog;
            }
        }
        return null;
    }

    /** The user taps the dialog's view that shows this word. */
    private static void tap(String word) {
        Screens.click(SignIn.reached(updateDialog().getWindow().getDecorView(), word));
    }

    /** The user answers the storage permission request of 开启新版. */
    private void answer(boolean allow) {
        // Fails unless the last request asked for WRITE_EXTERNAL_STORAGE.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(request.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        int[] results = new int[request.requestedPermissions.length];
        // Every requested permission gets the same result. Only when allowing are they also
        // granted on the application, so later permission checks agree with the delivered results.
        java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    @Test
    public void theNewVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        assertEquals("修复已知问题", ((android.widget.TextView) updateDialog().findViewById(R.id.tv_content)).getText().toString());
        tap("开启新版");
        // Tapping 开启新版 alone starts no download. The service only starts once the permission is
        // granted.
        assertNull(shadowOf(home).getNextStartedService());
        answer(true);

        Intent download = shadowOf(home).getNextStartedService();
        assertEquals(VersionUpdateService.class.getName(), download.getComponent().getClassName());
        assertTrue(download.getStringExtra("download_url").endsWith("/download/tmc-1.0.0.apk"));
        Robolectric.buildService(VersionUpdateService.class, download).create().startCommand(0, 1);
        // Started activities whose action is not ACTION_VIEW are taken off the queue and the wait
        // goes on. It ends only when an ACTION_VIEW intent is next, which is then read as the
        // install intent.
        Backend.waitUntil(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (next != null && !Intent.ACTION_VIEW.equals(next.getAction())) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return false;
            }
            return next != null;
        });
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.velratro.tmc.fileprovider", install.getData().getAuthority());
        // The downloaded file is located in the app's external files directory by the last segment
        // of the content URI. Its first zip entry must be version.txt.
        File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), install.getData().getLastPathSegment());
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(apk))) {
            assertEquals("version.txt", zip.getNextEntry().getName());
        }
    }

    @Test
    public void refusedStorageDownloadsNothing() throws Exception {
        tap("开启新版");
        answer(false);
        assertNull(shadowOf(home).getNextStartedService());
    }

    @Test
    public void laterStopsTheAsking() throws Exception {
        tap("稍后再说");
        assertNull(updateDialog());
        // Counts of version/check and company/service requests are taken before the home screen is
        // rebuilt. A rise in company/service shows the new screen has loaded.
        int checks = Backend.start().requests("version/check");
        int services = Backend.start().requests("company/service");

        Robolectric.buildActivity(IndexActivity.class, home.getIntent()).setup();
        Backend.waitUntil(() -> Backend.start().requests("company/service") > services);
        // Gives a version check 300 ms to arrive after that load. The unchanged count then shows
        // none was sent, and the flag versionstatus is saved as true.
        Thread.sleep(300);
        assertEquals(checks, Backend.start().requests("version/check"));
        assertTrue((boolean) SPUtils.get(RuntimeEnvironment.getApplication(), "versionstatus", false));
    }
}
