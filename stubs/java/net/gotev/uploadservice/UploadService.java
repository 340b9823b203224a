package net.gotev.uploadservice;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import net.gotev.uploadservice.logger.UploadLogger;
import net.gotev.uploadservice.network.HttpStack;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import unnamed.UploadNotification;
import unnamed.UploadNotificationConfig;
import unnamed.UploadStatusListener;
import unnamed.UploadTaskParameters;

/**
 * Stand-in for the upload library's service (see BinaryUploadRequest): no Android service here, the
 * requests run on a thread pool. Companion holds the settings the app makes (http stack, namespace,
 * update interval, default delegate, notification defaults) and, under the names the app calls, the
 * stops: B(id) cancels one upload, A() cancels all, y(context) and z(context, force) stop the service
 * (with force, all uploads are cancelled first); i() is the namespace, which groups the notifications.
 * h is the same Companion.
 */
public final class UploadService {
    public static final Companion Companion = new Companion();
    public static final Companion h = Companion;

    private UploadService() {
    }

    /** Shows (or updates) an upload notification under its id. */
    public static void showNotification(UploadNotification notification) {
        Context context = Companion.context;
        if (context == null) {
            return;
        }
        UploadNotificationConfig config = notification.getConfig();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, notification.getChannelId())
                .setContentTitle(config.getTitle())
                .setContentText(config.getContentText())
                .setSmallIcon(config.getSmallIcon())
                .setAutoCancel(config.getAutoCancel())
                .setColor(config.getColor(context))
                .setLargeIcon(config.getLargeIcon(context))
                .setContentIntent(config.getContentIntent(context))
                .setGroup(Companion.i())
                .setOnlyAlertOnce(true);
        config.applyActions(builder);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .notify(notification.getNotificationId(), builder.build());
    }

    /** One running upload: its call, the bytes sent and whether it was cancelled. */
    static final class Task {
        volatile Call call;
        volatile long sent;
        volatile boolean cancelled;
    }

    public static final class Companion {
        final Handler main = new Handler(Looper.getMainLooper());
        private final ExecutorService pool = Executors.newCachedThreadPool();
        private final Map<String, Task> tasks = new ConcurrentHashMap<>();
        private HttpStack httpStack;
        private String namespace = "net.gotev";
        long updateInterval = 400L;
        UploadStatusListener delegate;
        Context context;

        Companion() {
        }

        public void setHttpStack(HttpStack httpStack) {
            this.httpStack = httpStack;
        }

        public void setNamespace(String namespace) {
            this.namespace = namespace;
        }

        public void setExecuteInForeground(boolean executeInForeground) {
        }

        public void setUpdateInterval(long updateInterval) {
            this.updateInterval = updateInterval;
        }

        public void setDelegate(UploadStatusListener delegate) {
            this.delegate = delegate;
        }

        public void setNotificationIcon(int icon) {
        }

        public void setNotificationLargeIcon(int icon) {
        }

        public void setNotificationColor(int color) {
        }

        public void setNotificationTitle(String title) {
        }

        public void setNotificationChannelId(String channelId) {
        }

        public String i() {
            return namespace;
        }

        public void B(String uploadId) {
            Task task = tasks.get(uploadId);
            if (task != null) {
                cancel(task);
            }
        }

        public void A() {
            for (Task task : tasks.values()) {
                cancel(task);
            }
        }

        public void y(Context context) {
            z(context, false);
        }

        /**
         * Without force this stub does nothing, and with force it only cancels the uploads, since
         * there is no service to stop. The library's stop instead ends its Android service once no
         * upload is running, and with force it cancels all uploads and ends the service at once.
         */
        public void z(Context context, boolean force) {
            if (force) {
                A();
            }
        }

        HttpStack stack() {
            if (httpStack == null) {
                OkHttpClient client = new OkHttpClient();
                httpStack = client::newCall;
            }
            return httpStack;
        }

        void start(Context context, UploadTaskParameters params, Consumer<Task> work) {
            this.context = context;
            Task task = new Task();
            tasks.put(params.getId(), task);
            UploadLogger.info("start upload " + params.getId() + " to " + params.getServerUrl());
            pool.execute(() -> work.accept(task));
        }

        void finish(Task task, UploadNotification notification) {
            tasks.values().remove(task);
            if (notification != null && context != null) {
                ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notification.getNotificationId());
            }
        }

        private void cancel(Task task) {
            task.cancelled = true;
            Call call = task.call;
            if (call != null) {
                call.cancel();
            }
        }
    }
}
