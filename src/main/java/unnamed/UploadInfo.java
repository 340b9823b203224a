package unnamed;

/**
 * The state of one upload request handed to UploadStatusListener: a() the percent sent, b() the
 * upload id, c() the bytes sent.
 */
public final class UploadInfo {
    private final String uploadId;
    private final long uploadedBytes;
    private final long totalBytes;

    public UploadInfo(String uploadId, long uploadedBytes, long totalBytes) {
        this.uploadId = uploadId;
        this.uploadedBytes = uploadedBytes;
        this.totalBytes = totalBytes;
    }

    public int a() {
        return totalBytes > 0 ? (int) (uploadedBytes * 100 / totalBytes) : 0;
    }

    public String b() {
        return uploadId;
    }

    public long c() {
        return uploadedBytes;
    }
}
