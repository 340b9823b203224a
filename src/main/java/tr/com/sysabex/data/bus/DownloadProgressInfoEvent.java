/*
 * Mutable progress record for a queue of downloads. Callers update it through setters: the current
 * file's uuid, version and length, the byte counters, counts and flags. Readers get both stored
 * values and values computed from the current downloadQueue. The queue total is recomputed on each
 * call, so replacing the queue changes the total and the percentage at once. No equals or hashCode
 * override exists, so instances compare by identity.
 */
package tr.com.sysabex.data.bus;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Iterator;
import java.util.List;

import tr.com.sysabex.data.network.DownloadFileEntity;

import unnamed.CollectionsKt;
import unnamed.Intrinsics;

@StabilityInferred(parameters = 0)
public final class DownloadProgressInfoEvent {
    public static final int $stable = 8;
    private Long currentlyDownloadingFileContentLength;
    private String currentlyDownloadingFileUuid;
    private Long currentlyDownloadingFileVersionId;
    private long downloadedBytes;
    private boolean isFinished;
    private boolean isRestoringState;
    private int progress;
    private boolean stopImmediately;
    /**
     * Bytes downloaded across the whole queue. getTotalProgressPercent divides this by the queue
     * total.
     */
    private long totalDownloadedBytes;
    /**
     * Starts at 1 rather than 0, so a read made before setDownloadedCount is ever called returns
     * 1.
     */
    private int downloadedCount = 1;
    /**
     * Starts empty, so getTotalQueueBytes returns 0 and getQueueCount returns 0 until
     * setDownloadQueue is called.
     */
    private List<DownloadFileEntity> downloadQueue = CollectionsKt.emptyList();

    public final Long getCurrentlyDownloadingFileContentLength() {
        return this.currentlyDownloadingFileContentLength;
    }

    public final String getCurrentlyDownloadingFileUuid() {
        return this.currentlyDownloadingFileUuid;
    }

    public final Long getCurrentlyDownloadingFileVersionId() {
        return this.currentlyDownloadingFileVersionId;
    }

    public final List<DownloadFileEntity> getDownloadQueue() {
        return this.downloadQueue;
    }

    public final int getDownloadedCount() {
        return this.downloadedCount;
    }

    public final int getProgress() {
        return this.progress;
    }

    public final boolean getStopImmediately() {
        return this.stopImmediately;
    }

    /**
     * Walks the queue on every call and adds up each entry's content length. The cost grows with
     * the queue size, and an empty queue sums to 0.
     */
    public final long getTotalQueueBytes() {
        long total = 0;
        Iterator<DownloadFileEntity> it = this.downloadQueue.iterator();
        while (it.hasNext()) {
            total += it.next().getContentLength();
        }
        return total;
    }

    public final int getQueueCount() {
        return this.downloadQueue.size();
    }

    public final int getTotalProgressPercent() {
        long totalQueueBytes = getTotalQueueBytes();
        // This guard prevents division by zero when the queue is empty or its lengths sum to 0 or
        // less. In that case the result is 0.
        if (totalQueueBytes <= 0) {
            return 0;
        }
        // The byte count is multiplied as a float and the cast truncates the result. For example,
        // 250 of 1000 bytes gives 25000.0 / 1000 = 25, and 999 of 1000 gives 99. Nothing clamps
        // the value, so totalDownloadedBytes above the queue total yields more than 100.
        return (int) ((this.totalDownloadedBytes * 100.0f) / totalQueueBytes);
    }

    public final boolean isFinished() {
        return this.isFinished;
    }

    public final boolean isRestoringState() {
        return this.isRestoringState;
    }

    public final void setCurrentlyDownloadingFileContentLength(Long currentlyDownloadingFileContentLength) {
        this.currentlyDownloadingFileContentLength = currentlyDownloadingFileContentLength;
    }

    public final void setCurrentlyDownloadingFileUuid(String currentlyDownloadingFileUuid) {
        this.currentlyDownloadingFileUuid = currentlyDownloadingFileUuid;
    }

    public final void setCurrentlyDownloadingFileVersionId(Long currentlyDownloadingFileVersionId) {
        this.currentlyDownloadingFileVersionId = currentlyDownloadingFileVersionId;
    }

    public final void setDownloadQueue(List<DownloadFileEntity> downloadQueue) {
        Intrinsics.g(downloadQueue, "<set-?>");
        this.downloadQueue = downloadQueue;
    }

    public final void setDownloadedBytes(long downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }

    public final void setDownloadedCount(int downloadedCount) {
        this.downloadedCount = downloadedCount;
    }

    public final void setFinished(boolean isFinished) {
        this.isFinished = isFinished;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
    }

    public final void setRestoringState(boolean isRestoringState) {
        this.isRestoringState = isRestoringState;
    }

    public final void setStopImmediately(boolean stopImmediately) {
        this.stopImmediately = stopImmediately;
    }

    public final void setTotalDownloadedBytes(long totalDownloadedBytes) {
        this.totalDownloadedBytes = totalDownloadedBytes;
    }
}
