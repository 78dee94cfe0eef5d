/*
 * Downloads an APK in a background service, shows its progress in a notification and hands the
 * finished file to the system installer. onStartCommand sets up the notification builder and
 * launches a worker thread. The thread streams the file to app-specific external storage and
 * updates fileTotalSize and downloadingSize, which the handler reads. The thread reaches the UI
 * only by posting progress, completion or error messages. The handler stops the service after
 * completion or error, and onDestroy then removes the notification.
 */
package com.velratro.tmc.utils;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.https.OkHttpGlideModule;
import com.blankj.rxbus.RxBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class VersionUpdateService extends Service {

    private final String TAG = VersionUpdateService.class.getSimpleName();

    /**
     * fileTotalSize是APK总大小
     */
    private long fileTotalSize;
    /**
     * downloadingSize是下载的大小
     */
    private long downloadingSize;

    /**
     * One id is shared by every notify and cancel call, so progress updates replace a single
     * notification.
     */
    private final int NOTIFY_ID = 10;
    /**
     * 用户更新下载进度的通知栏
     */
    private NotificationCompat.Builder notificationBuilder;
    /**
     * 系统级通知管理器
     */
    private NotificationManager notificationManager;

    /**
     * Posts the progress updates and does the cancel in onDestroy. notificationManager does the
     * cancels after completion or error, and deletes the channel.
     */
    private NotificationManagerCompat notificationManagerCompat;

    /**
     * handler判定下载结果，用于更新ui操作
     */
    private final int MSG_UPDATE_PROGRESS = 1;
    private final int MSG_DOWNLOAD_COMPLETED = 2;
    private final int MSG_DOWNLOAD_ERROR = 3;

    @Override
    public void onCreate() {


    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The URL and version come from the starting intent's download_url and version_name
        // extras. versionName is read later by the worker thread when it builds the file path.
        if (intent != null) {
            initNotificationView();
            startDownloadAPK(intent.getStringExtra("download_url"));
            versionName = intent.getStringExtra("version_name");
        }
        // The system is not asked to recreate the service after it is killed, so an interrupted
        // download is not resumed.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Both managers are set together in initNotificationView, so a non-null
        // notificationManager means the compat manager exists as well.
        if (notificationManager != null) {
            notificationManagerCompat.cancel(NOTIFY_ID);
        }

        notificationManager = null;
        notificationBuilder = null;
    }

    /**
     * Bound to the looper of the thread that constructs the service, so messages from the download
     * thread are handled there, where notifications and activities are touched. Because
     * dispatchMessage is overridden, every message goes through this switch.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {

            switch (msg.what) {
                case MSG_UPDATE_PROGRESS:
                    updateNotification();
                    break;
                case MSG_DOWNLOAD_COMPLETED:
                    onDownloadCompleted(msg.obj);
                    // Stopping here triggers onDestroy, which clears any remaining notification.
                    stopSelf();
                    break;
                case MSG_DOWNLOAD_ERROR:
                    onDownloadError();
                    stopSelf();
                    break;
            }

        }
    };
    private String versionName;


    private void initNotificationView() {
        // Each object is created only while null, so repeated start commands reuse the same
        // builder and its progress state until completion or error clears it.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        }
        if (notificationManagerCompat == null) {
            notificationManagerCompat = NotificationManagerCompat.from(this);
        }
        if (notificationBuilder == null) {
            notificationBuilder = new NotificationCompat.Builder(this, MyApplication.CHANNEL_ID + "2");
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            notificationBuilder.setContentTitle(getResources().getString(R.string.app_name));
            notificationBuilder.setDefaults(36);
            notificationBuilder.setProgress(100, 0, false);
        }
    }

    private void updateNotification() {
        int percentage = 0;
        // Integer percentage: 512000 of 2048000 bytes gives 51200000 / 2048000 = 25. While either
        // size is zero it stays 0.
        if (fileTotalSize > 0 && downloadingSize > 0) {
            long p = downloadingSize * 100 / fileTotalSize;
            percentage = Math.round(p);
        }

        // The percentage is also posted on RxBus under the tag "update", even after the builder
        // has been cleared.
        RxBus.getDefault().post(percentage, "update");

        // The builder is null after completion or error, so a delayed progress message that
        // arrives late posts nothing to the notification.
        if (notificationBuilder != null) {
            notificationBuilder.setProgress(100, percentage, false);
            notificationBuilder.setContentText(String.format(
                    getResources().getString(R.string.downloading_apk), percentage + "%"));
            notificationManagerCompat.notify(NOTIFY_ID, notificationBuilder.build());
        }

    }

    private void onDownloadError() {
        if (notificationManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.deleteNotificationChannel("1");
            }

            notificationManager.cancel(NOTIFY_ID);
        }
        notificationBuilder = null;

        ToastUtils.showTextToast("哎呀~ 下载出错了！");

    }


    private void onDownloadCompleted(Object obj) {
        //下载结束，通知栏取消
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFY_ID);
        }
        notificationBuilder = null;

        // obj is the file path the worker thread placed in the completion message.
        if (obj != null) {
            File file = new File(obj.toString());
            if (file.exists()) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    PackageManager packageManager = getPackageManager();
                    // On Android O and later, if the app may not yet install packages, this opens
                    // the unknown-sources settings page for this package. installApk is still
                    // called right after, without waiting for the user.
                    if (packageManager.canRequestPackageInstalls()) {
                        installApk(file);
                    } else {
                        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                                Uri.parse("package:" + getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        installApk(file);
                    }
                } else {
                    installApk(file);
                }
            }
        }

    }

    private void installApk(File file) {

        Intent intent = new Intent(Intent.ACTION_VIEW);

        // NEW_TASK is required because the activity is started from a Service context rather than
        // an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Uri uri;
        // From Android N, a FileProvider content URI replaces the file URI, with read permission
        // granted to the installer. Older versions use the file URI directly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            //provider authorities
            uri = FileProvider.getUriForFile(this, "com.velratro.tmc.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");

        } else {
            uri = Uri.fromFile(file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");

        }

        startActivity(intent);
    }

    private void startDownloadAPK(String downloadUrl) {
        new DownloadAPKThread(downloadUrl).start();
    }

    private class DownloadAPKThread extends Thread {

        private String downloadUrl;

        public DownloadAPKThread(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        @Override
        public void run() {

            // Each failed precondition posts an error message and returns before any connection is
            // opened.
            if (TextUtils.isEmpty(downloadUrl) || !URLUtil.isNetworkUrl(downloadUrl)) {
                handler.sendEmptyMessage(MSG_DOWNLOAD_ERROR);
                return;
            }

            if (!DeviceUtils.isSDCardAvailable()) {
                handler.sendEmptyMessage(MSG_DOWNLOAD_ERROR);
                return;
            }

            URL url;
            try {
                url = new URL(downloadUrl);
            } catch (MalformedURLException e) {
                handler.sendEmptyMessage(MSG_DOWNLOAD_ERROR);
                return;
            }

            FileOutputStream fos = null;
            InputStream is = null;
            try {
                if ("https".equalsIgnoreCase(url.getProtocol())) {
                    HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
                    // HTTPS connections use the socket factory from OkHttpGlideModule. Plain HTTP
                    // uses the default connection.
                    conn.setSSLSocketFactory(OkHttpGlideModule.getSocketFactory());
                    conn.connect();
                    is = conn.getInputStream();
                    if (is == null) {
                        handler.sendEmptyMessage(MSG_DOWNLOAD_ERROR);
                        return;
                    }
                    long length = conn.getContentLength();
                    // A Content-Length of -1 or 0 is treated as an error, since progress needs a
                    // known total.
                    if (length < 1) {
                        handler.sendEmptyMessage(MSG_DOWNLOAD_ERROR);
                        return;
                    }
                    fileTotalSize = length;
                } else {
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    is = conn.getInputStream();
                    if (is == null) {
                        handler.sendEmptyMessage(MSG_DOWNLOAD_ERROR);
                        return;
                    }
                    long length = conn.getContentLength();
                    if (length < 1) {
                        handler.sendEmptyMessage(MSG_DOWNLOAD_ERROR);
                        return;
                    }
                    fileTotalSize = length;
                }
                String path = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "tmc" + versionName + ".apk";
                File file = new File(path);

                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }

                // An existing file is kept and then truncated by FileOutputStream. A new file that
                // cannot be created is an error.
                if (!file.exists() && !file.createNewFile()) {
                    handler.sendEmptyMessage(MSG_DOWNLOAD_ERROR);
                    return;
                }

                fos = new FileOutputStream(file);

                byte data[] = new byte[1024];
                int len = 0;
                int count = 0;
                downloadingSize = 0;
                while ((len = is.read(data)) != -1) {
                    count++;
                    downloadingSize += len;
                    fos.write(data, 0, len);

                    // Progress is posted after the first read and after every 100th read of up to
                    // 1024 bytes, each post delayed by one second.
                    if (count == 1 || (count % 100 == 0)) {
                        handler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 1000);
                    }

                }
                // The path travels as msg.obj to onDownloadCompleted, which installs from it.
                Message msg = Message.obtain(handler, MSG_DOWNLOAD_COMPLETED,
                        path);
                msg.sendToTarget();

            } catch (IOException e) {
                // Any I/O failure during connect, read or write ends in the error message, and
                // finally still closes both streams.
                e.printStackTrace();
                handler.sendEmptyMessage(MSG_DOWNLOAD_ERROR);
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                    if (is != null) {
                        is.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void startInstallPermissionSettingActivity() {
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

}
