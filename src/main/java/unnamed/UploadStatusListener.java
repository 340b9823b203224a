package unnamed;

import android.content.Context;

/**
 * Told of an upload request's state, on the main thread: b when the server accepted it, d when it was
 * cancelled, e on progress, f on an error (a server response that is not a success, or an exception),
 * onResumed when uploads go on after a pause.
 */
public interface UploadStatusListener {
    void b(Context context, UploadInfo uploadInfo, HttpResponse response);

    void d(Context context, UploadInfo uploadInfo);

    void e(Context context, UploadInfo uploadInfo);

    void f(Context context, UploadInfo uploadInfo, HttpResponse response, Exception exception);

    void onResumed();
}
