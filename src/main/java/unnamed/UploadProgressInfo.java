/*
 * Mutable progress state for an upload batch: the file list, file and byte counters, pause and
 * finish flags, and a map of ids being synced. The total is computed from the file list on each
 * call. The percentage compares uploadedFileBytes against that total, while uploadedBytes is a
 * separate counter that toString reports. Nothing in this class is synchronized.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tr.com.sysabex.data.network.UploadFileEntity;

public final class UploadProgressInfo {

    private List<UploadFileEntity> files;
    private boolean isFinished;
    private boolean isPaused;
    private int totalFilesCount;
    private long uploadedBytes;
    /**
     * Starts at 1, not 0.
     */
    private int uploadedCount = 1;

    /**
     * LinkedHashMap keeps insertion order. The getter returns this map itself, so callers change
     * it in place.
     */
    private Map currentlySyncingFileIds = new LinkedHashMap();
    private long uploadedFileBytes = 0;

    public UploadProgressInfo() {
        this.files = CollectionsKt.emptyList();
    }

    public final Map getCurrentlySyncingFileIds() {
        return this.currentlySyncingFileIds;
    }

    /**
     * Recomputed on every call, and an empty file list gives 0.
     */
    public final long getTotalBytes() {
        long jM = 0;
        for (UploadFileEntity entity : this.files) {
            jM += entity.getContentLength();
        }
        return jM;
    }

    public final int getTotalFilesCount() {
        return this.totalFilesCount;
    }

    /**
     * Float division: 512 of 2048 bytes gives 25. With 0 total bytes it gives 0.
     */
    public final int getProgressPercent() {
        // The result is truncated and not clamped: 1023 of 2048 gives 49, and 3000 of 2048 gives
        // 146.
        long totalBytes = getTotalBytes();
        if (totalBytes <= 0) {
            return 0;
        }
        return (int) ((this.uploadedFileBytes * 100.0f) / totalBytes);
    }

    public final long getUploadedFileBytes() {
        return this.uploadedFileBytes;
    }

    public final List<UploadFileEntity> getFiles() {
        return this.files;
    }

    public final long getUploadedBytes() {
        return this.uploadedBytes;
    }

    public final int getUploadedCount() {
        return this.uploadedCount;
    }

    public final boolean isFinished() {
        return this.isFinished;
    }

    public final boolean isPaused() {
        return this.isPaused;
    }

    public final void setFinished(boolean isFinished) {
        this.isFinished = isFinished;
    }

    public final void setPaused(boolean isPaused) {
        this.isPaused = isPaused;
    }

    public final void setTotalFilesCount(int totalFilesCount) {
        this.totalFilesCount = totalFilesCount;
    }

    public final void setUploadedFileBytes(long uploadedFileBytes) {
        this.uploadedFileBytes = uploadedFileBytes;
    }

    /**
     * Keeps the given list reference, so getTotalBytes sees later changes to that list.
     */
    public final void setFiles(List<UploadFileEntity> files) {
        this.files = files;
    }

    public final void setUploadedBytes(long uploadedBytes) {
        this.uploadedBytes = uploadedBytes;
    }

    public final void setUploadedCount(int uploadedCount) {
        this.uploadedCount = uploadedCount;
    }

    /**
     * Leaves out files, isPaused and uploadedFileBytes.
     */
    public String toString() {
        int totalFilesCount = this.totalFilesCount;
        int uploadedCount = this.uploadedCount;
        boolean isFinished = this.isFinished;
        Map currentlySyncingFileIds = this.currentlySyncingFileIds;
        long uploadedBytes = this.uploadedBytes;
        StringBuilder sb = new StringBuilder();
        sb.append("UploadProgressInfo{totalFilesCount=");
        sb.append(totalFilesCount);
        sb.append(", uploadedCount=");
        sb.append(uploadedCount);
        sb.append(", isFinished=");
        sb.append(isFinished);
        sb.append(", currentlySyncingFileIds='");
        sb.append(currentlySyncingFileIds);
        sb.append("', uploadedBytes=");
        sb.append(uploadedBytes);
        sb.append('}');
        return sb.toString();
    }
}
