/*
 * Mutable state for one file moving through an upload. The id and path are fixed at construction,
 * while the uuid, name, status flags, progress, queue position and size data change through
 * setters. The photo, video and document flags are derived together inside setMimeType rather than
 * set one by one. The size checks compare contentLength against uploadFileSizeLimit, and isSkipped
 * adds the rule that a limit of 0 means no limit. There is no equals or hashCode override, so two
 * instances compare by identity even when every field matches.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import unnamed.CollectionsKt;
import unnamed.FileUtils;
import unnamed.Intrinsics;

@StabilityInferred(parameters = 0)
public final class UploadFileEntity {
    public static final int $stable = 8;
    private String accountUuid;
    private long contentLength;
    private long createdDate;
    private int errorType;
    private FileInfoEntity existingFileInfoEntity;
    /**
     * id and path are final and written only by the constructor; every other field can be changed
     * through a setter.
     */
    private final long id;
    /**
     * isDocument, isPhoto and isVideo have no setters of their own. They are written only by
     * setMimeType and stay false until it is called.
     */
    private boolean isDocument;
    private boolean isFailedToUpload;
    private boolean isPending;
    private boolean isPhoto;
    private boolean isShareAction;
    private boolean isUploadInProgress;
    private boolean isUploaded;
    private boolean isVideo;
    private String mimeType;
    private String name;
    /**
     * This list starts empty rather than null, and setParentFolderList checks its argument for
     * null, so callers can iterate it without a null test.
     */
    private List<? extends SimpleFileInfoEntity> parentFolderList;
    private String parentFolderUuid;
    private final String path;
    private String secretMetadataValue;
    /**
     * isSkipped treats the default of 0 as "no limit", but isOverSizeLimit compares against this
     * value directly. With a limit of 0 and a length of 10, isOverSizeLimit is true while
     * isSkipped is false.
     */
    private long uploadFileSizeLimit;
    private String uuid;
    private String url;
    /**
     * -1 marks "not set" for both progress and position; hasPosition depends on this by testing
     * position >= 0.
     */
    private int progress = -1;
    private int position = -1;

    public UploadFileEntity(long id, String uuid, String name, String path) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(path, "path");
        this.id = id;
        this.uuid = uuid;
        this.name = name;
        this.path = path;
        // The defaults are an empty parent list and errorType -1. An errorType of -1 matches
        // neither isErrorTypeZero nor isErrorTypeFour.
        List<? extends SimpleFileInfoEntity> emptyList = CollectionsKt.emptyList();
        this.parentFolderList = emptyList;
        this.errorType = -1;
    }

    public final String getAccountUuid() {
        return this.accountUuid;
    }

    public final long getContentLength() {
        return this.contentLength;
    }

    public final long getCreatedDate() {
        return this.createdDate;
    }

    public final int getErrorType() {
        return this.errorType;
    }

    public final FileInfoEntity getExistingFileInfoEntity() {
        return this.existingFileInfoEntity;
    }

    public final long getId() {
        return this.id;
    }

    public final String getMimeType() {
        return this.mimeType;
    }

    public final String getName() {
        return this.name;
    }

    public final List<SimpleFileInfoEntity> getParentFolderList() {
        // The unchecked cast returns the stored list reference itself, typed as
        // List<SimpleFileInfoEntity>.
        return (List<SimpleFileInfoEntity>) this.parentFolderList;
    }

    public final String getParentFolderUuid() {
        return this.parentFolderUuid;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getSecretMetadataValue() {
        return this.secretMetadataValue;
    }

    public final long getUploadFileSizeLimit() {
        return this.uploadFileSizeLimit;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    /** Percent uploaded; -1 before the upload starts. */
    public final int getProgress() {
        return this.progress;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
    }

    /** The place given in the queue; -1 for none. */
    public final int getPosition() {
        return this.position;
    }

    public final boolean hasPosition() {
        // Any position of 0 or above counts, so queue index 0 is a valid position.
        return this.position >= 0;
    }

    public final boolean isCompleted() {
        // Returns the same value as isUploaded. Completion depends only on that flag, whatever
        // progress holds.
        return this.isUploaded;
    }

    /** Over the upload size limit, where one is known (a limit of 0 is none). */
    public final boolean isSkipped() {
        // With limit 100 and length 150 this returns true. With limit 0 and length 150 it returns
        // false, because the first test fails before isOverSizeLimit runs.
        return this.uploadFileSizeLimit > 0 && isOverSizeLimit();
    }

    public final boolean isDocument() {
        return this.isDocument;
    }

    public final boolean isErrorTypeFour() {
        if (this.errorType == 4) {
            return true;
        }
        return false;
    }

    public final boolean isErrorTypeZero() {
        if (this.errorType == 0) {
            return true;
        }
        return false;
    }

    public final boolean isFailedToUpload() {
        return this.isFailedToUpload;
    }

    public final boolean isOverSizeLimit() {
        // The comparison is strict, so a file exactly at the limit (length 100, limit 100) is not
        // over it.
        if (this.contentLength > this.uploadFileSizeLimit) {
            return true;
        }
        return false;
    }

    public final boolean isPending() {
        return this.isPending;
    }

    public final boolean isPhoto() {
        return this.isPhoto;
    }

    public final boolean isShareAction() {
        return this.isShareAction;
    }

    public final boolean isUploadInProgress() {
        return this.isUploadInProgress;
    }

    public final boolean isUploaded() {
        return this.isUploaded;
    }

    public final boolean isVideo() {
        return this.isVideo;
    }

    public final void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    public final void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public final void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public final void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public final void setExistingFileInfoEntity(FileInfoEntity fileInfoEntity) {
        this.existingFileInfoEntity = fileInfoEntity;
    }

    public final void setFailedToUpload(boolean isFailedToUpload) {
        this.isFailedToUpload = isFailedToUpload;
    }

    public final void setMimeType(String mimeType) {
        this.mimeType = mimeType;
        FileUtils fileUtils = FileUtils.INSTANCE;
        // Both tests run on the same MIME value. A type that FileUtils reports as both image and
        // video would set isPhoto and isVideo together and leave isDocument false.
        this.isPhoto = fileUtils.isImage(mimeType);
        boolean video = fileUtils.isVideoMime(mimeType);
        this.isVideo = video;
        // anything that is neither a photo nor a video counts as a document
        this.isDocument = !this.isPhoto && !video;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setParentFolderList(List<? extends SimpleFileInfoEntity> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.parentFolderList = list;
    }

    public final void setParentFolderUuid(String parentFolderUuid) {
        this.parentFolderUuid = parentFolderUuid;
    }

    public final void setPending(boolean isPending) {
        this.isPending = isPending;
    }

    public final void setSecretMetadataValue(String secretMetadataValue) {
        this.secretMetadataValue = secretMetadataValue;
    }

    public final void setShareAction(boolean isShareAction) {
        this.isShareAction = isShareAction;
    }

    public final void setUploadFileSizeLimit(long uploadFileSizeLimit) {
        this.uploadFileSizeLimit = uploadFileSizeLimit;
    }

    public final void setUploadInProgress(boolean isUploadInProgress) {
        this.isUploadInProgress = isUploadInProgress;
    }

    public final void setUploaded(boolean isUploaded) {
        this.isUploaded = isUploaded;
    }

    public final void setUuid(String uuid) {
        Intrinsics.checkNotNullParameter(uuid, "<set-?>");
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        long id = this.id;
        String name = this.name;
        boolean isUploadInProgress = this.isUploadInProgress;
        String uuid = this.uuid;
        String path = this.path;
        boolean isUploaded = this.isUploaded;
        long contentLength = this.contentLength;
        long createdDate = this.createdDate;
        String accountUuid = this.accountUuid;
        String mimeType = this.mimeType;
        FileInfoEntity fileInfoEntity = this.existingFileInfoEntity;
        // Only the UUID of the attached existing file info is printed, or null when none is
        // attached. Progress, position, the parent folder data and most status flags are not
        // included in the text.
        String existingUuid = null;
        if (fileInfoEntity != null) {
            existingUuid = fileInfoEntity.getUuid();
        }
        return "UploadFileEntity(id='" + id + "', name='" + name + "', isUploadInProgress=" + isUploadInProgress + ", uuid='" + uuid + "' path='" + path + "', isUploaded=" + isUploaded + ", contentLength=" + contentLength + ", createdDate=" + createdDate + ", accountUuid=" + accountUuid + ", mimeType='" + mimeType + "',existingFileInfoEntity.uuid=" + existingUuid + ")";
    }
}
