/*
 * Downloads an APK in a background service and then opens the system installer. A start or bind
 * intent supplies the URL in the app_url extra; handleIntent then sets the target file, builds the
 * notification and starts one worker thread. The worker streams the response into the file and
 * updates a progress notification and the listener in 5 percent steps. It then posts a message to
 * a handler created with the service: what 0 means success and installs the file, and what 1 means
 * failure and shows a retry notification that restarts the service with the same URL. In both
 * cases the handler reports to the listener and stops the service.
 */
package com.evsazo.game.base.update;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Process;

import androidx.core.app.NotificationCompat;

import com.evsazo.game.R;
import com.evsazo.game.constant.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import com.blankj.utilcode.util.AppUtils;
import app.util2.ContentUriProvider;

public class DownloadService extends Service {

    /**
     * Replaced by the app_url extra in handleIntent, which sets it to null when the extra is
     * absent.
     */
    public String downloadUrl = "http://downloads.jianshu.io/apps/haruki/JianShu-1.3.0.apk";//apk下载地址
    public File downloadDir = null;//apk存储目录
    public File apkFile = null;//下载后的文件

    public Handler handler;
    public NotificationManager notificationManager;
    public NotificationCompat.Builder notificationBuilder;

    /**
     * The last percentage reported; it moves only in steps of 5.
     */
    public int reportedPercent = 0;
    public int resumeOffset = 0;
    public long downloadedBytes = 0;
    /**
     * Taken from the Content-Length header. getContentLength returns -1 when the length is
     * unknown, and then no progress is reported.
     */
    public int totalBytes = 0;

    public Thread downloadThread;
    public DownloadListener listener;

    public DownloadService() {
        // Built without an explicit Looper, so it uses the looper of the thread that constructs
        // the service, and messages sent from the worker thread are handled there.
        this.handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // The progress notification (2001) is removed in both outcomes before the result
                // notification (2002) is posted.
                getNotificationManager(DownloadService.this).cancel(2001);
                if (msg.what == 0) {
                    getNotificationBuilder(DownloadService.this)
                            .setContentText("下载完成, 点击安装")
                            .setContentIntent(getInstallPendingIntent(DownloadService.this, 0))
                            .setSmallIcon(R.drawable.ic_logo)
                            .setProgress(0, 0, false)
                            .setAutoCancel(true);
                    getNotificationManager(DownloadService.this).notify(2002, getNotificationBuilder(DownloadService.this).build());
                    // Installation starts right away; the notification's content intent only lets
                    // the user start it again later.
                    installApk(DownloadService.this, getApkFile(DownloadService.this));
                } else if (1 == msg.what) {
                    getNotificationBuilder(DownloadService.this)
                            .setContentText("下载失败，点击重试")
                            .setContentIntent(getRetryPendingIntent(DownloadService.this))
                            .setSmallIcon(R.drawable.ic_logo)
                            .setProgress(0, 0, false);
                    getNotificationManager(DownloadService.this).notify(2002, getNotificationBuilder(DownloadService.this).build());
                }
                if (getListener(DownloadService.this) != null) {
                    getListener(DownloadService.this).onFinished(msg.what == 0, getApkFile(DownloadService.this));
                }
                // The service stops after any result, including failure; a retry arrives as a new
                // start intent.
                stopSelf();
                return false;
            }
        });
    }

    public static NotificationManager getNotificationManager(DownloadService service) {
        return service.notificationManager;
    }

    public static PendingIntent getInstallPendingIntent(DownloadService service, int resumeOffset) {
        return service.buildInstallPendingIntent(resumeOffset);
    }

    public static NotificationCompat.Builder getNotificationBuilder(DownloadService service) {
        return service.notificationBuilder;
    }

    public static File getApkFile(DownloadService service) {
        return service.apkFile;
    }

    public static PendingIntent getRetryPendingIntent(DownloadService service) {
        return service.buildRetryPendingIntent();
    }

    public static DownloadListener getListener(DownloadService service) {
        return service.listener;
    }

    public static Handler getHandler(DownloadService service) {
        return service.handler;
    }

    public static String getDownloadUrl(DownloadService service) {
        return service.downloadUrl;
    }

    public static long doDownload(DownloadService service, String url, File file) throws Exception {
        return service.downloadFile(url, file);
    }

    /**
     * onProgress is called on the download thread and onFinished on the handler's thread.
     */
    public interface DownloadListener {
        public void onFinished(boolean success, File apkFile);

        public void onProgress(int percent);
    }

    public class DownloadTask implements Runnable {
        /**
         * Obtained when the task is created and sent exactly once, either from the try block or
         * from the catch block.
         */
        public Message message = handler.obtainMessage();

        public void run() {
            message.what = 0;
            try {
                // A download that returns zero bytes counts as a failure, just as an exception
                // does.
                if (doDownload(DownloadService.this, getDownloadUrl(DownloadService.this), getApkFile(DownloadService.this)) <= 0) {
                    message.what = 1;
                }
                getHandler(DownloadService.this).sendMessage(message);
            } catch (Exception e) {
                e.printStackTrace();
                message.what = 1;
                getHandler(DownloadService.this).sendMessage(message);
            }
        }
    }

    /**
     * Each chunk that is read is written and counted, so the return value is the byte total. A 404
     * throws and reaches the task's catch block, and the finally block disconnects and closes both
     * streams even on failure.
     */
    public final long downloadFile(String url, File file) throws Exception {
        HttpURLConnection connection = null;
        InputStream input = null;
        FileOutputStream output = null;
        reportedPercent = 0;
        downloadedBytes = 0;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestProperty("User-Agent", "PacificHttpClient");
            if (resumeOffset > 0) {
                connection.setRequestProperty("RANGE", "bytes=" + resumeOffset + "-");
            }

            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            totalBytes = connection.getContentLength();

            if (connection.getResponseCode() == 404) {
                throw new Exception("fail!");
            }
            input = connection.getInputStream();
            // Passing false overwrites any earlier file of the same name instead of appending to
            // it.
            output = new FileOutputStream(file, false);

            byte[] buffer = new byte[4096];
            int readCount = 0;
            while ((readCount = input.read(buffer)) > 0) {
                output.write(buffer, 0, readCount);
                downloadedBytes += readCount;
                // Progress is reported in steps of 5 percent
                if (totalBytes > 0 && (reportedPercent == 0 || (int) (downloadedBytes * 100 / totalBytes) - 5 >= reportedPercent)) {
                    // The first chunk always reports 5. After that, a report needs the real
                    // percentage to be at least 5 above the last reported one, and each report
                    // adds only 5. Example: with totalBytes 100000 and reads of 4096, 4096 reports
                    // 5, 8192 (8%) reports nothing, and 12288 (12%) reports 10.
                    reportedPercent += 5;
                    updateProgress(reportedPercent);
                }
            }
            return downloadedBytes;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            if (input != null) {
                input.close();
            }
            if (output != null) {
                output.close();
            }
        }
    }

    public final PendingIntent buildInstallPendingIntent(int resumeOffset) {
        // From API 31 a PendingIntent must declare its mutability, so newer versions use
        // FLAG_IMMUTABLE while older ones use FLAG_ONE_SHOT.
        if (Build.VERSION.SDK_INT >= 31) {
            return PendingIntent.getActivity(this, 1, createInstallIntent(this, apkFile), PendingIntent.FLAG_IMMUTABLE);
        } else {
            return PendingIntent.getActivity(this, 1, createInstallIntent(this, apkFile), PendingIntent.FLAG_ONE_SHOT);
        }
    }
    public Intent createInstallIntent(Context context, File apkFile) {
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        // The APK MIME type routes this view intent to the package installer; the URI comes from
        // ContentUriProvider.
        installIntent.setDataAndType(ContentUriProvider.getFileUri(context, apkFile), "application/vnd.android.package-archive");
        ContentUriProvider.grantUriFlags(installIntent, true, true);
        // Required because the intent is started from a service or another non-activity context,
        // which has no task of its own.
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return installIntent;
    }
    public final PendingIntent buildRetryPendingIntent() {
        // A retry restarts this service with the current URL in the app_url extra, which
        // onStartCommand passes to handleIntent.
        Intent retryIntent = new Intent(this, DownloadService.class);
        retryIntent.putExtra("app_url", downloadUrl);
        if (Build.VERSION.SDK_INT >= 31) {
            return PendingIntent.getService(this, 1, retryIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            return PendingIntent.getService(this, 1, retryIntent, PendingIntent.FLAG_ONE_SHOT);
        }
    }

    /**
     * Prefers the app's external files directory, then the shared download directory when storage
     * is mounted, then the internal cache. The APK is named after the app, so each download
     * replaces the previous one.
     */
    public final void initPaths() {
        this.downloadDir = getExternalFilesDir(Constant.Companion.getDownloadImage());
        if (this.downloadDir == null) {
            if ("mounted".equals(Environment.getExternalStorageState())) {
                this.downloadDir = new File(Environment.getExternalStorageDirectory(), "/download/");
            } else {
                this.downloadDir = getCacheDir();
            }
        }
        this.apkFile = new File(downloadDir.getPath(), AppUtils.getAppName() + ".apk");
    }

    public final void handleIntent(Intent intent) {
        if (intent != null) {
            this.downloadUrl = intent.getStringExtra("app_url");
            initPaths();
            setupNotification();
            startDownload();
        }
    }

    /**
     * Binding also starts a download, so bind and start intents behave alike; the binder gives the
     * caller this service, for example to call setListener.
     */
    public IBinder onBind(Intent intent) {
        handleIntent(intent);
        return new LocalBinder();
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        handleIntent(intent);
        // With START_NOT_STICKY a killed service is not restarted, so an interrupted download is
        // not resumed automatically.
        return START_NOT_STICKY;
    }

    public class LocalBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Clearing the task removes the foreground notification, stops the service and ends the
        // whole process, which also stops any running download thread.
        stopForeground(Service.STOP_FOREGROUND_REMOVE);
        stopSelf();
        Process.killProcess(Process.myPid());
    }

    public final void setupNotification() {
        String CHANNEL_ID = null;
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist from API 26; below that, CHANNEL_ID stays null and the
        // builder works without a channel.
        if (Build.VERSION.SDK_INT >= 26) {
            CHANNEL_ID = "Update";
            CharSequence name = "在线更新";
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            notificationManager.createNotificationChannel(mChannel);
        }
        //创建通知
        notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);

        notificationBuilder.setContentTitle("正在下载" + AppUtils.getAppName() + "...")
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)//设置该通知优先级
                .setOngoing(false)
                .setSmallIcon(android.R.drawable.stat_sys_download);
    }

    public void installApk(Context context, File apkFile) {
        // When installs from unknown sources are not yet allowed, the settings screen is opened
        // first, but the install intent is still started right after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
            openUnknownSourcesSettings();
        }
        context.startActivity(createInstallIntent(context, apkFile));
    }

    /**
     * Runs on the download thread. It updates the same notification id 2001, so the bar replaces
     * itself, and then forwards the percentage to the listener on that thread.
     */
    public final void updateProgress(int percent) {
        notificationBuilder.setProgress(100, percent, false);
        notificationManager.notify(2001, notificationBuilder.build());

        if (listener != null) {
            listener.onProgress(percent);
        }
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public final void startDownload() {
        // Only one worker runs at a time; a new thread is created only when none exists or the
        // previous one has ended.
        if (downloadThread == null || !downloadThread.isAlive()) {
            downloadThread = new Thread(new DownloadTask());
            downloadThread.start();
        }
    }

    public final void openUnknownSourcesSettings() {
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
