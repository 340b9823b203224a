package unnamed;

import android.net.Uri;

import com.liulishuo.okdownload.core.cause.EndCause;

/**
 * Every callback names its download by downloadId, through progress to its end or its cancelling.
 */
public interface DownloadCallback {
    void onComplete(long downloadId, Uri uri, long size);

    void onFailure(long downloadId, Uri uri, EndCause error, Exception exception);

    void onProgress(long downloadId, long downloaded, long total);

    void onCancel(long downloadId);
}
