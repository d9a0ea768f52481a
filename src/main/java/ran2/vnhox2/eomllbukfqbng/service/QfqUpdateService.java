/*
 * Downloads an APK from a URL passed in the start intent, shows its progress in a notification,
 * and on success opens the package installer for the file. onStartCommand reads the URL, builds a
 * notification with id 0 and starts a DownloadTask. The task runs downloadApk on a worker thread.
 * downloadApk calls checkStorage, which calls prepareDownloadFile to choose and empty the target
 * file. The task's onPostExecute then posts the final notification and stops the service. The
 * service fields are shared by all of these steps, so each call to onStartCommand overwrites them
 * before its download starts.
 */
package ran2.vnhox2.eomllbukfqbng.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;

import app.client.core.R;

import app.util.IconLoader;
import app.util.StorageUtil;

public class QfqUpdateService extends Service {

    /**
     * Read from the app_name resource; used both in the notification text and as the base name of
     * the downloaded file.
     */
    public String appName = null;

    /**
     * Taken from the "appurl" extra of the start intent and read later by DownloadTask on its
     * worker thread.
     */
    public String appUrl = null;

    public File downloadDir = null;

    /**
     * Set by prepareDownloadFile before the download opens its output stream; the installer intent
     * in onPostExecute points at this same file.
     */
    public File apkFile = null;

    public NotificationManager notificationManager = null;

    /**
     * Single notification reused for progress, success and failure, always posted under id 0 so
     * each notify replaces the previous state.
     */
    public Notification notification = null;

    public Intent intent = null;

    public PendingIntent pendingIntent = null;


    public QfqUpdateService() {
        super();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Returns START_REDELIVER_INTENT on both the normal and the exception path, so the system may
     * restart the service with the same intent if it is killed. A redelivered intent runs this
     * method again and starts a fresh download task.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            appName = getResources().getString(R.string.app_name);
            appUrl = intent.getStringExtra("appurl");

            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            int iconId = IconLoader.getMipmapId(getApplicationContext(), "ic_launcher");
            Bitmap bitmap = IconLoader.loadIcon(getApplication(), "ic_launcher");

            RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.qfq_download_notification);
            remoteViews.setImageViewBitmap(R.id.imageIv, bitmap);

            // Text is later written into the contentView set on the notification after build, not
            // into the RemoteViews passed to setContent here.
            NotificationCompat.Builder builder = createNotificationBuilder(this, notificationManager)
                    .setSmallIcon(iconId)
                    .setLargeIcon(bitmap)
                    .setContent(new RemoteViews(getPackageName(), R.layout.qfq_download_notification))
                    .setDefaults(8);
            notification = builder.build();
            
            notification.icon = iconId;
            notification.tickerText = "正在下载 " + appName;
            notification.when = System.currentTimeMillis();
            this.intent = new Intent();
            this.intent.setClassName(this, "vip.qufenqian.crayfish.application.MyApplication");
            // The notification's content intent is this activity intent until a successful
            // download replaces it with the installer intent.
            pendingIntent = PendingIntent.getActivity(this, 0, this.intent, PendingIntent.FLAG_IMMUTABLE);
            notification.contentIntent = pendingIntent;
            notification.contentIntent.cancel();
            notification.contentView = new RemoteViews(getPackageName(), R.layout.qfq_download_notification);
            notification.contentView.setTextViewText(R.id.download_notice_namme_tv, appName + " 正在下载");
            notification.contentView.setTextViewText(R.id.download_notice_speed_tv, "0MB (0%)");
            // Posts the initial "0MB (0%)" state before the background task starts; later progress
            // updates reuse id 0.
            notificationManager.notify(0, notification);
            builder.build();
            // The download runs off the main thread; its result code drives onPostExecute.
            new DownloadTask().execute();
        } catch (Exception ex) {
            ex.printStackTrace();
            return START_REDELIVER_INTENT;
        }
        return START_REDELIVER_INTENT;
    }

    // Picks external or internal storage with 1 MB to spare over the apk size.
    public final boolean checkStorage(long apkSize) {
        long storageThreshold = apkSize + 1024 * 1024;
        if (StorageUtil.isExternalStorageMounted()) {
            if (StorageUtil.getExternalAvailableBytes(getApplicationContext()) > storageThreshold) {
                prepareDownloadFile(true);
                return true;
            }
            if (StorageUtil.getInternalAvailableBytes() > storageThreshold) {
                prepareDownloadFile(false);
                return true;
            }
            return false;
        }
        if (StorageUtil.getInternalAvailableBytes() > storageThreshold) {
            prepareDownloadFile(false);
            return true;
        }
        return false;
    }

    /**
     * On Android O and later, this registers a channel and a channel group, both with the package
     * name as id, with sound, vibration and lights turned off. They are registered only when a
     * manager is given. Before O the channel id passed to the builder is ignored.
     */
    public final NotificationCompat.Builder createNotificationBuilder(Context context, NotificationManager notificationManager) {
        String channelId = context.getPackageName();
        String channelName = context.getString(R.string.app_name);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, 4);
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            notificationChannel.setVibrationPattern(new long[]{0});
            notificationChannel.setSound(null, null);
            notificationChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_SECRET);
            if (notificationManager != null) {
                NotificationChannelGroup group = new NotificationChannelGroup(channelId, channelName);
                notificationManager.createNotificationChannelGroup(group);
                notificationChannel.setGroup(group.getId());
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        return new NotificationCompat.Builder(context, channelId)
                .setAutoCancel(true).setOngoing(true)
                .setVibrate(new long[]{0})
                .setSound(null);
    }

    /**
     * Chooses a subfolder of the app's external Downloads files directory or the internal files
     * directory. It creates the folder if needed. It deletes any earlier file of the same name and
     * recreates it empty. On IOException it returns with apkFile already assigned.
     */
    public final void prepareDownloadFile(boolean hasExternalDir) {
        if (hasExternalDir) {
            downloadDir = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "daren");
        } else {
            downloadDir = getFilesDir();
        }
        apkFile = new File(downloadDir.getPath(), appName + ".apk");
        if (!downloadDir.exists()) {
            downloadDir.mkdirs();
        }
        if (!apkFile.exists()) {
            try {
                apkFile.createNewFile();
            } catch (IOException ex) {
                ex.printStackTrace();
                return;
            }
        } else {
            apkFile.delete();
            try {
                apkFile.createNewFile();
            } catch (IOException ex) {
                ex.printStackTrace();
                return;
            }
        }
    }

    // Returns 1 when the download finished, -1 when storage is insufficient, -2 on failure.
    public final int downloadApk(String apkUrl) {
        InputStream is = null;
        FileOutputStream fos = null;
        HttpURLConnection connection = null;

        int status = -2;
        try {

            connection = (HttpURLConnection) new URL(apkUrl).openConnection();
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                // -1 when the server sends no length; checkStorage and the completion test below
                // both handle that case.
                long totalSize = connection.getContentLength();

                // checkStorage also chooses and prepares apkFile, so it must run before the output
                // stream is opened.
                if (checkStorage(totalSize)) {

                    is = connection.getInputStream();

                    if (is == null) {
                        return status;
                    }

                    fos = new FileOutputStream(apkFile, false);

                    byte[] buf = new byte[4096];

                    int currPercent = 0;

                    long progress = 0;

                    while (true) {

                        int num = is.read(buf);

                        if (num == -1) {
                            break;
                        }

                        fos.write(buf, 0, num);

                        progress += num;

                        // Refresh the notification in steps of 5 percent.
                        if (currPercent == 0 || (int) (progress * 100L / totalSize) >= currPercent) {
                            currPercent = currPercent + 5;
                            notification.contentView.setTextViewText(R.id.download_notice_speed_tv,
                                    formatProgress(progress, totalSize));
                            notificationManager.notify(0, notification);
                        }
                    }
                    fos.flush();
                    // A stream that ends before the announced length leaves status at -2. With an
                    // unknown length (negative totalSize), any complete read counts as success.
                    if (totalSize < 0 || progress == totalSize) {
                        status = 1;
                    }
                } else {
                    status = -1;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            status = -2;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (is != null) {
                    is.close();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return status;
    }

    /**
     * One decimal place by rounding ten times the value. 500 gives "500.0B", 1536 gives "1.5KB"
     * and 5,242,880 gives "5.0MB". Negative sizes and sizes of 1 GiB or more return an empty
     * string, so an unknown total (-1) shows as nothing.
     */
    public static String formatSize(long size) {
        String fileSizeString = "";
        if (size >= 0 && ((float) size) < 1024) {
            return (Math.round(size * 10L) / 10.0) + "B";
        }
        if (((float) size) >= 1024 && ((float) size) < (1024 * 1024)) {
            fileSizeString = (Math.round((((float) size) / 1024f) * 10f) / 10.0) + "KB";
        } else if (((float) size) >= (1024 * 1024) && ((float) size) < (1024 * 1024 * 1024)) {
            fileSizeString = (Math.round((((float) size) / (1024f * 1024f)) * 10f) / 10.0) + "MB";
        }
        return fileSizeString;
    }

    /**
     * A total of zero yields "(0.0%)" instead of dividing; 512 of 2048 gives "(25.0%)".
     */
    public static String formatPercent(long size, long total) {
        String result = "0.0";
        if (total != 0) {
            result = new DecimalFormat("0.0").format(((double) size / (double) total) * 100);
        }
        return "(" + result + "%)";
    }

    /**
     * For example, 1536 of 5,242,880 bytes gives "1.5KB/5.0MB (0.0%)".
     */
    public static String formatProgress(long size, long total) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(formatSize(size)).append("/")
                .append(formatSize(total)).append(" ")
                .append(formatPercent(size, total));
        return buffer.toString();
    }

    public class DownloadTask extends AsyncTask<Void, Void, Integer> {

        @Override
        public Integer doInBackground(Void... voids) {
            return downloadApk(appUrl);
        }

        /**
         * Runs on the main thread after downloadApk returns. 1 means the download succeeded, -1
         * means there was not enough storage and -2 means the download failed. Each branch updates
         * notification 0, marks it auto-cancel and stops the service.
         */
        @Override
        public void onPostExecute(Integer status) {
            super.onPostExecute(status);

            if (status == 1) {
                StringBuilder shell = new StringBuilder();
                shell.append("chmod 644 ").append(apkFile.getPath());
                try {
                    Runtime.getRuntime().exec(shell.toString());
                } catch (IOException ex) {
                    ex.printStackTrace();
                }

                Intent installIntent = new Intent(Intent.ACTION_VIEW);
                installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri = null;
                // From Android N on, the file is shared through a FileProvider whose authority
                // must match the provider declared for this package. The read-grant flag lets the
                // installer open the content URI. Older versions use a plain file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".component.fileprovider",
                            apkFile);
                    installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    uri = Uri.fromFile(apkFile);
                }
                installIntent.setDataAndType(uri,
                        "application/vnd.android.package-archive");
                // Replaces the earlier content intent, so tapping the finished notification opens
                // the installer again.
                pendingIntent = PendingIntent.getActivity(QfqUpdateService.this,
                        0, installIntent, PendingIntent.FLAG_IMMUTABLE);
                notification.contentIntent = pendingIntent;
                notification.contentView.setTextViewText(R.id.download_notice_speed_tv,
                        "下载完成");
                notification.tickerText = appName + "下载完成";
                notification.when = System.currentTimeMillis();
                notification.flags |= android.app.Notification.FLAG_AUTO_CANCEL;
                notificationManager.notify(0, notification);
                // FLAG_ACTIVITY_NEW_TASK, added above, is needed because the installer is started
                // from a Service context, not an Activity.
                startActivity(installIntent);
                stopSelf();
            } else if (status == -1) {
                notification.tickerText = appName + "下载失败";
                notification.when = System.currentTimeMillis();
                notification.contentView.setTextViewText(R.id.download_notice_speed_tv,
                        "内存不足");
                notification.flags |= android.app.Notification.FLAG_AUTO_CANCEL;
                notificationManager.notify(0, notification);
                stopSelf();
            } else if (status == -2) {
                notification.tickerText = appName + "下载失败";
                notification.when = System.currentTimeMillis();
                notification.contentView.setTextViewText(R.id.download_notice_speed_tv,
                        "下载失败");
                notification.flags |= android.app.Notification.FLAG_AUTO_CANCEL;
                notificationManager.notify(0, notification);
                stopSelf();
            }
        }
    }
}
