/*
 * Immutable snapshot of progress for one download, keyed by a Uri and holding downloaded and total
 * byte counts. Only the two counts have getters here, so the uri is read only by equals, hashCode
 * and toString. Two snapshots for the same uri with different counts are therefore not equal.
 */
package tr.com.sysabex.data.bus;

import android.net.Uri;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 0)
public final class InnerDownloadProgressEvent {
    public static final int $stable = 8;
    private final long downloadedBytes;
    private final long totalBytes;
    private final Uri uri;

    public InnerDownloadProgressEvent(Uri uri, long downloadedBytes, long totalBytes) {
        Intrinsics.g(uri, "uri");
        this.uri = uri;
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
    }

    public final long getDownloadedBytes() {
        return this.downloadedBytes;
    }

    public final long getTotalBytes() {
        return this.totalBytes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InnerDownloadProgressEvent)) {
            return false;
        }
        InnerDownloadProgressEvent innerDownloadProgressEvent = (InnerDownloadProgressEvent) other;
        return Intrinsics.b(this.uri, innerDownloadProgressEvent.uri) && this.downloadedBytes == innerDownloadProgressEvent.downloadedBytes && this.totalBytes == innerDownloadProgressEvent.totalBytes;
    }

    @Override
    public int hashCode() {
        // The fields are combined as (h(uri) * 31 + Long.hashCode(downloaded)) * 31 +
        // Long.hashCode(total). For values below 2^32, Long.hashCode returns the value itself. For
        // example, downloaded 10 and total 100 contribute (h * 31 + 10) * 31 + 100.
        return (((this.uri.hashCode() * 31) + Long.hashCode(this.downloadedBytes)) * 31) + Long.hashCode(this.totalBytes);
    }

    @Override
    public String toString() {
        Uri uri = this.uri;
        long downloadedBytes = this.downloadedBytes;
        long totalBytes = this.totalBytes;
        return "InnerDownloadProgressEvent(uri=" + uri + ", downloadedBytes=" + downloadedBytes + ", totalBytes=" + totalBytes + ")";
    }
}
