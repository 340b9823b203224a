/*
 * The chained setters fill in the request, and startUpload hands run to UploadService. Each try in
 * run calls send, which opens the file again and streams it in one body or in chunks, counting
 * bytes sent in the task. Unlike the library, a failed try is retried at once, with no growing
 * wait between tries.
 */
package net.gotev.uploadservice;

import android.content.Context;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import unnamed.HttpResponse;
import unnamed.UploadNotification;
import unnamed.UploadStatusListener;
import unnamed.UploadTaskParameters;
import unnamed.UploadableFile;
import unnamed.UploadInfo;

/**
 * Stand-in for the upload library's binary upload request (the app uses its 4.x API with additions of
 * its own, such as resumable chunks; the registry serves only 3.3). It sends one file as the body of a
 * request (PUT here) over OkHttp, through the stack set on UploadService, on a background thread. A
 * resumable upload goes in chunks of the given size, each with "Content-Range: bytes a-b/total", until
 * the server answers other than 202. Progress, completion and errors go to the delegate (or the one
 * set on UploadService) on the main thread: b for a 2xx/3xx answer, f with the response for another
 * answer, f with UploadRetriesLimitReachedException after maxRetries + 1 failed tries, d if cancelled.
 */
public final class BinaryUploadRequest {
    private final Context context;
    private final UploadTaskParameters params;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private String method = "POST";
    private UploadableFile file;
    private long chunkSize;
    private boolean resumable;
    private UploadStatusListener delegate;

    public BinaryUploadRequest(Context context, String uploadId, String serverUrl) throws MalformedURLException {
        new URL(serverUrl);
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.params = new UploadTaskParameters(uploadId, serverUrl, 0, null, new java.util.ArrayList<>());
    }

    public BinaryUploadRequest setMaxRetries(int maxRetries) {
        params.setMaxRetries(maxRetries);
        return this;
    }

    public BinaryUploadRequest setFileToUpload(String path, long chunkSize, boolean resumable) throws FileNotFoundException {
        UploadableFile uploadableFile = new UploadableFile(path, System.currentTimeMillis());
        if (!uploadableFile.isAvailable(context)) {
            throw new FileNotFoundException(path);
        }
        file = uploadableFile;
        params.getFiles().clear();
        params.getFiles().add(uploadableFile);
        this.chunkSize = chunkSize;
        this.resumable = resumable && chunkSize > 0;
        return this;
    }

    public BinaryUploadRequest setNotificationConfig(UploadNotification notification) {
        params.setNotificationConfig(notification);
        return this;
    }

    public BinaryUploadRequest setDelegate(UploadStatusListener delegate) {
        this.delegate = delegate;
        return this;
    }

    public BinaryUploadRequest setMethod(String method) {
        this.method = method;
        return this;
    }

    public BinaryUploadRequest addHeader(String name, String value) {
        if (value != null) {
            headers.put(name, value);
        }
        return this;
    }

    /** Starts the upload in the background and returns its id. */
    public String startUpload() {
        if (file == null) {
            throw new IllegalArgumentException("No file to upload");
        }
        UploadService.Companion.start(context, params, this::run);
        return params.getId();
    }

    private UploadStatusListener delegate() {
        return delegate != null ? delegate : UploadService.Companion.delegate;
    }

    private void run(UploadService.Task task) {
        String id = params.getId();
        UploadNotification notification = params.getNotificationConfig();
        if (notification != null) {
            UploadService.showNotification(notification);
        }
        Exception last = null;
        for (int attempt = 0; attempt <= params.getMaxRetries() && !task.cancelled; attempt++) {
            try {
                long total = file.getLength(context);
                file.setTotalBytes(total);
                HttpResponse response = send(task, total);
                UploadService.Companion.finish(task, notification);
                UploadInfo info = new UploadInfo(id, response.isSuccessful() ? total : task.sent, total);
                if (response.isSuccessful()) {
                    post(listener -> listener.b(context, info, response));
                } else {
                    post(listener -> listener.f(context, info, response, null));
                }
                return;
            } catch (IOException | RuntimeException e) {
                last = e;
            }
        }
        UploadService.Companion.finish(task, notification);
        UploadInfo info = new UploadInfo(id, task.sent, file.getTotalBytes());
        if (task.cancelled) {
            post(listener -> listener.d(context, info));
        } else {
            Exception error = new UploadRetriesLimitReachedException(last);
            post(listener -> listener.f(context, info, null, error));
        }
    }

    /** Sends the whole file, or each chunk of it, and returns the last answer. */
    private HttpResponse send(UploadService.Task task, long total) throws IOException {
        task.sent = 0;
        long size = resumable ? chunkSize : Math.max(total, 0);
        try (InputStream in = file.openStream(context)) {
            while (true) {
                long start = task.sent;
                long length = Math.min(size, total - start);
                Headers.Builder headerBuilder = new Headers.Builder();
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    headerBuilder.set(header.getKey(), header.getValue());
                }
                if (resumable) {
                    headerBuilder.set("Content-Range", "bytes " + start + "-" + (start + length - 1) + "/" + total);
                }
                Request request = new Request.Builder().url(params.getServerUrl()).headers(headerBuilder.build())
                        .method(method, new StreamBody(in, length, task)).build();
                task.call = UploadService.Companion.stack().newCall(request);
                try (Response response = task.call.execute()) {
                    LinkedHashMap<String, String> responseHeaders = new LinkedHashMap<>();
                    for (String name : response.headers().names()) {
                        responseHeaders.put(name, response.header(name));
                    }
                    HttpResponse answer = new HttpResponse(response.code(), response.body() != null ? response.body().bytes() : null, responseHeaders);
                    if (!resumable || response.code() != 202 || task.sent >= total) {
                        return answer;
                    }
                }
            }
        }
    }

    private void post(java.util.function.Consumer<UploadStatusListener> event) {
        UploadStatusListener listener = delegate();
        if (listener != null) {
            UploadService.Companion.main.post(() -> event.accept(listener));
        }
    }

    /** Streams the next length bytes of the file and reports progress at most every update interval. */
    private final class StreamBody extends RequestBody {
        private final InputStream in;
        private final long length;
        private final UploadService.Task task;

        StreamBody(InputStream in, long length, UploadService.Task task) {
            this.in = in;
            this.length = length;
            this.task = task;
        }

        @Override
        public MediaType contentType() {
            return null;
        }

        @Override
        public long contentLength() {
            return length;
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            byte[] buffer = new byte[8192];
            long left = length;
            long lastReport = 0;
            while (left > 0) {
                int read = in.read(buffer, 0, (int) Math.min(buffer.length, left));
                if (read < 0) {
                    throw new IOException("The file got shorter while it was read");
                }
                sink.write(buffer, 0, read);
                left -= read;
                task.sent += read;
                long now = System.currentTimeMillis();
                if (now - lastReport >= UploadService.Companion.updateInterval || left == 0) {
                    lastReport = now;
                    UploadInfo info = new UploadInfo(params.getId(), task.sent, file.getTotalBytes());
                    post(listener -> listener.e(context, info));
                }
            }
        }
    }
}
