/*
 * Each start runs its download on its own thread. onStartCommand reads a QfqDownloadModel from the
 * intent, download streams the URL into a file, and the result returns to the main thread through
 * a Handler. Broadcasts carry STATUS_PROGRESS in steps of at least 5 points, then STATUS_DONE with
 * 100 or STATUS_FAILED with 0. Each run stops the service with its own startId, so the service
 * stays alive while a later download is still running.
 */
package ran4.rkjr7.hfbnfvjp.tool.service;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.util2.DeviceUtils;
import ran4.rkjr7.hfbnfvjp.tool.model.deliver.QfqDownloadModel;

/**
 * Downloads an APK that a page asked for into the app's download folder, tells the pages how it
 * goes (local broadcast ACTION: url, status, progress) and opens the installer when it is done
 * (unless disAutoInstall is set).
 */
public class QfqDownloadApkService extends Service {
    /**
     * Receivers must register for this exact string with LocalBroadcastManager; these broadcasts
     * stay inside the app process.
     */
    public static final String ACTION = "qufenqian.sdk.ad:action_download_broad_cast";
    public static final String EXTRA_MODEL = "ext_download_model";
    public static final int STATUS_PROGRESS = 1, STATUS_DONE = 2, STATUS_FAILED = -1;

    private final Handler main = new Handler(Looper.getMainLooper());

    public static void startDownload(Activity activity, QfqDownloadModel model) {
        Intent intent = new Intent(activity, QfqDownloadApkService.class);
        intent.putExtra(EXTRA_MODEL, model);
        activity.startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final QfqDownloadModel model = intent == null ? null : intent.getParcelableExtra(EXTRA_MODEL);
        // A null intent, or a model without pkUrl, ends this start at once and sends no broadcast.
        if (model == null || DeviceUtils.isEmpty(model.pkUrl)) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File apk = download(model);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        send(model.pkUrl, apk == null ? STATUS_FAILED : STATUS_DONE, apk == null ? 0 : 100);
                        // disAutoInstall 0 means install; any other value keeps the file without
                        // opening the installer.
                        if (apk != null && model.disAutoInstall == 0) {
                            DeviceUtils.installApk(getApplicationContext(), apk.getPath(), null);
                        }
                        stopSelf(startId);
                    }
                });
            }
        }).start();
        return START_NOT_STICKY;
    }

    /** The downloaded file, or null when the download failed. */
    File download(QfqDownloadModel model) {
        // The name is the last path part of pkName, or else the URL's hashCode in decimal. For
        // example, pkName "games/run" becomes "run.apk", while "run.apk" stays as it is.
        String name = DeviceUtils.isEmpty(model.pkName) ? String.valueOf(model.pkUrl.hashCode()) : new File(model.pkName).getName();
        // Prefers app-specific external storage and falls back to internal files when that is
        // unavailable.
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = getFilesDir();
        }
        dir.mkdirs();
        File file = new File(dir, name.endsWith(".apk") ? name : name + ".apk");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(model.pkUrl).openConnection();
            // Any status other than 200 counts as a failure.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            // getContentLength returns -1 when the server sends no length. In that case no percent
            // is sent and the length check below is skipped.
            long total = connection.getContentLength();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                long done = 0;
                int lastPercent = 0, n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    done += n;
                    // Example: 3 MB of a 10 MB file gives 30 %. A step is sent only when it is 5
                    // points past the last one sent, and never at 100, which STATUS_DONE carries
                    // instead.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent >= lastPercent + 5 && percent < 100) {
                        lastPercent = percent;
                        sendFromWorker(model.pkUrl, percent);
                    }
                }
                // A stream that ends short of the announced length becomes a failure.
                if (total >= 0 && done != total) {
                    throw new IOException("incomplete download");
                }
            }
            return file;
        } catch (Exception e) {
            // The partial file is deleted, so a failure does not leave a truncated APK to install.
            file.delete();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Called from the worker thread; posting keeps every broadcast on the main thread, in posting
     * order.
     */
    private void sendFromWorker(final String url, final int percent) {
        main.post(new Runnable() {
            @Override
            public void run() {
                send(url, STATUS_PROGRESS, percent);
            }
        });
    }

    private void send(String url, int status, int progress) {
        Intent intent = new Intent(ACTION);
        intent.putExtra("url", url);
        intent.putExtra("status", status);
        intent.putExtra("progress", progress);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
