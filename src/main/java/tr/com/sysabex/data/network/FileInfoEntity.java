/*
 * Holds a full file or folder record, extending SimpleFileInfoEntity; name, uuid and permissions
 * are reached through inherited getters. Gson annotations map several wire names onto fields, and
 * the Parceler annotation pairs the class with FileInfoEntity$$Parcelable, which copies a subset
 * of fields through the setters here. Several getters derive their values rather than return
 * fields. The inviter name falls back to the user name, and the large thumbnail falls back to the
 * temporary download URL. Editability is forced off for trashed items, and metadata is created on
 * first access.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import org.parceler.Parcel;

import unnamed.FileUtils;
import unnamed.Intrinsics;
import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
@Parcel
public class FileInfoEntity extends SimpleFileInfoEntity {
    public static final int $stable = 8;
    private long bytes;
    private long childCount;
    private boolean compressed;
    private long createdDate;
    private boolean groupShare;
    private boolean hasPublicLinks;
    private String hash;
    private long id;
    private String inviterName;
    /**
     * Read only as the fallback in getInviterName; it has no getter or setter of its own.
     */
    private String inviterUsername;
    /**
     * Labels, links and members have getters but no setters in this class.
     */
    private List<LabelTypeEntity> labels;
    private long lastModifiedDate;
    private List<FileLinkEntity> links;
    private List<FileMemberEntity> members;
    private MetadataEntity metadata;
    private String parentFileUuid;
    private boolean shared;
    private long sharingDate;
    private String tempDownloadURL;
    private long trashedDate;
    /**
     * Accepts either content_type or contentType from JSON. isDocument, isImage and isVideo
     * classify by this value alone.
     */
    @SerializedName(alternate = "contentType", value = "content_type")
    private String contentType;
    /**
     * The is-prefixed booleans carry explicit JSON names, so their wire keys are folder,
     * editableOnline and favorite.
     */
    @SerializedName("folder")
    private boolean isFolder = false;
    /**
     * JSON key fileInfoStatus; the exact value TRASHED switches off online editing in
     * isEditableOnline.
     */
    @SerializedName("fileInfoStatus")
    private String status;
    @SerializedName("editableOnline")
    private boolean isEditableOnline = false;

    @SerializedName("favorite")
    private boolean isFavorite = false;
    private String diskType;

    public static void getDiskType$annotations() {
    }

    public static void getStatus$annotations() {
    }

    public final long getBytes() {
        return this.bytes;
    }

    public final long getChildCount() {
        return this.childCount;
    }

    public final boolean getCompressed() {
        return this.compressed;
    }

    public final String getContentType() {
        return this.contentType;
    }

    public final long getCreatedDate() {
        return this.createdDate;
    }

    public final String getDiskType() {
        return this.diskType;
    }

    public final boolean getGroupShare() {
        return this.groupShare;
    }

    public final boolean getHasPublicLinks() {
        return this.hasPublicLinks;
    }

    public final String getHash() {
        return this.hash;
    }

    public final long getId() {
        return this.id;
    }

    /** Falls back to the inviter's user name when no display name is set. */
    public final String getInviterName() {
        // An empty string counts as missing, just like null. For example, inviterName "" with
        // inviterUsername "user1" returns "user1".
        String inviterName = this.inviterName;
        return (inviterName == null || inviterName.length() == 0) ? this.inviterUsername : this.inviterName;
    }

    public final List<LabelTypeEntity> getLabels() {
        return this.labels;
    }

    public final long getLastModifiedDate() {
        return this.lastModifiedDate;
    }

    public final List<FileLinkEntity> getLinks() {
        return this.links;
    }

    public final List<FileMemberEntity> getMembers() {
        return this.members;
    }

    /**
     * Creates an empty MetadataEntity on first call so callers never get null. This changes the
     * entity on read, so afterwards toString shows that metadata.
     */
    public final MetadataEntity getMetadata() {
        if (this.metadata == null) {
            this.metadata = new MetadataEntity();
        }
        MetadataEntity metadataEntity = this.metadata;
        Intrinsics.checkNotNull(metadataEntity);
        return metadataEntity;
    }

    public final String getParentFileUuid() {
        return this.parentFileUuid;
    }

    public final boolean getShared() {
        return this.shared;
    }

    public final long getSharingDate() {
        return this.sharingDate;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getTempDownloadURL() {
        return this.tempDownloadURL;
    }

    /**
     * Returns the metadata's large thumbnail when both exist. With no metadata or a null thumbnail
     * it returns tempDownloadURL, which may itself be null. Unlike getMetadata, it never creates
     * metadata.
     */
    public final String getThumbnailLarge() {
        MetadataEntity metadataEntity = this.metadata;
        if (metadataEntity == null || metadataEntity == null || metadataEntity.getThumbnailLarge() == null) {
            return this.tempDownloadURL;
        }
        MetadataEntity metadataEntity2 = this.metadata;
        Intrinsics.checkNotNull(metadataEntity2);
        return metadataEntity2.getThumbnailLarge();
    }

    public final long getTrashedDate() {
        return this.trashedDate;
    }

    public final boolean isDocument() {
        return FileUtils.INSTANCE.isDocument(this.contentType);
    }

    public final boolean isEditableOnline() {
        // TRASHED is matched exactly and case-sensitively. For any other status, including null,
        // the stored flag is returned.
        return Intrinsics.areEqual(this.status, "TRASHED") ? false : this.isEditableOnline;
    }

    public final boolean isFavorite() {
        return this.isFavorite;
    }

    public final boolean isFolder() {
        return this.isFolder;
    }

    public final boolean isImage() {
        return FileUtils.INSTANCE.isImage(this.contentType);
    }

    /** A folder is the root when it is named "/", has the all-zero uuid or has no uuid at all. */
    public final boolean isRoot() {
        // Non-folders are never root, whatever their name or uuid.
        if (this.isFolder) {
            String name = getName();
            boolean areEqual = Intrinsics.areEqual(name, "/");
            boolean root = true;
            // Trace: a folder named "docs" with uuid "abc" fails both equality checks, and its
            // non-empty uuid sets root to false.
            if (!areEqual && !Intrinsics.areEqual(getUuid(), "00000000-0000-0000-0000-000000000000")) {
                CharSequence uuid = getUuid();
                if (uuid != null && uuid.length() != 0) {
                    root = false;
                }
                if (root) {
                    return true;
                }
                return false;
            }
            return true;
        }
        return false;
    }

    public final boolean isVideo() {
        return FileUtils.INSTANCE.isVideoMime(this.contentType);
    }

    @Override
    public String toString() {
        // Lists only a subset of fields, and reads the inherited name, uuid and permissions
        // through their getters.
        return "FileInfoEntity(createdDate=" + this.createdDate + ", lastModifiedDate=" + this.lastModifiedDate + ", id=" + this.id + ", name=" + getName() + ", uuid=" + getUuid() + ", bytes=" + this.bytes + ", contentType=" + this.contentType + ", isFolder=" + this.isFolder + ", status=" + this.status + ", childCount=" + this.childCount + ", parent=" + this.parentFileUuid + ", tempDownloadURL=" + this.tempDownloadURL + ", permissions=" + getPermissions() + ", metadata=" + this.metadata;
    }

    public final void setBytes(long bytes) {
        this.bytes = bytes;
    }

    public final void setChildCount(long childCount) {
        this.childCount = childCount;
    }

    public final void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public final void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public final void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public final void setDiskType(String diskType) {
        this.diskType = diskType;
    }

    /**
     * Stores the raw flag; isEditableOnline() still reports false while status is TRASHED.
     */
    public final void setEditableOnline(boolean isEditableOnline) {
        this.isEditableOnline = isEditableOnline;
    }

    public final void setFolder(boolean isFolder) {
        this.isFolder = isFolder;
    }

    public final void setGroupShare(boolean groupShare) {
        this.groupShare = groupShare;
    }

    public final void setHasPublicLinks(boolean hasPublicLinks) {
        this.hasPublicLinks = hasPublicLinks;
    }

    public final void setHash(String hash) {
        this.hash = hash;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setInviterName(String inviterName) {
        this.inviterName = inviterName;
    }

    public final void setLastModifiedDate(long lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public final void setParentFileUuid(String parentFileUuid) {
        this.parentFileUuid = parentFileUuid;
    }

    public final void setShared(boolean shared) {
        this.shared = shared;
    }

    public final void setSharingDate(long sharingDate) {
        this.sharingDate = sharingDate;
    }

    /**
     * Setting status to TRASHED makes isEditableOnline return false without touching the stored
     * flag.
     */
    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setTempDownloadURL(String tempDownloadURL) {
        this.tempDownloadURL = tempDownloadURL;
    }

    public final void setThumbnailLarge(String thumbnailLarge) {
        // Creates metadata first if it is absent. After this call getThumbnailLarge returns the
        // value set here, provided it is non-null, rather than the tempDownloadURL fallback.
        if (this.metadata == null) {
            this.metadata = new MetadataEntity();
        }
        MetadataEntity metadataEntity = this.metadata;
        Intrinsics.checkNotNull(metadataEntity);
        metadataEntity.setThumbnailLarge(thumbnailLarge);
    }

    public final void setTrashedDate(long trashedDate) {
        this.trashedDate = trashedDate;
    }
}
