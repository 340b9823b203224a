package unnamed;

import android.net.Uri;

/**
 * Every callback names its download by downloadId, from start through progress to completion or
 * failure.
 */
public interface DownloadCallback {
    void onComplete(long downloadId, Uri uri, long size);

    void onFailure(long downloadId, Uri uri, ItemError error, Exception exception);

    void onProgress(long downloadId, long downloaded, long total);

    void onStart(long downloadId);
}
