/*
 * Mutable record of one file's metadata: account and parent identifiers, size, content type,
 * creation time, links, thumbnails, flags and permissions. It has only the implicit no-argument
 * constructor, so every field starts at its Java default (null, 0, 0.0 or false) until a setter
 * runs. Each of the nineteen fields has exactly one getter and one setter, with no validation and
 * no cross-field checks. equals and hashCode are not overridden, so two instances with identical
 * contents are still unequal.
 */
package tr.com.sysabex.data.database;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class FileInfoDbo {
    public static final int $stable = 8;
    /**
     * Stored as given; no setter checks the format or nullness of any string field.
     */
    private String accountUuid;
    /**
     * Byte count held as a long; setBytes stores any value, negative values included.
     */
    private long bytes;
    private String contentType;
    /**
     * Held as a long with no unit conversion; getCreatedDate returns exactly what setCreatedDate
     * stored.
     */
    private long createdDate;
    private String downloadURL;
    /**
     * A double, so fractional values survive; it stays 0.0 when never set.
     */
    private double duration;
    private String hash;
    /**
     * Stays 0 until setId is called, so a stored 0 cannot be told apart from an unset id.
     */
    private long id;
    /**
     * Boolean accessors are named isEditableOnline()/setEditableOnline and
     * isFavorite()/setIsFavorite; any code that finds accessors by name must use these exact
     * spellings.
     */
    private boolean isEditableOnline;
    private boolean isFavorite;
    private String name;
    private String parent;
    /**
     * Kept as a raw int; this class neither decodes nor checks its bits.
     */
    private int permissions;
    private String status;
    private String thumbnailLarge;
    private String thumbnailMedium;
    private String thumbnailSmall;
    private String uuid;
    private String videoPreview;

    public final void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public final void setHash(String hash) {
        this.hash = hash;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setParent(String parent) {
        this.parent = parent;
    }

    public final void setPermissions(int permissions) {
        this.permissions = permissions;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setThumbnailLarge(String thumbnailLarge) {
        this.thumbnailLarge = thumbnailLarge;
    }

    public final void setThumbnailMedium(String thumbnailMedium) {
        this.thumbnailMedium = thumbnailMedium;
    }

    public final void setThumbnailSmall(String thumbnailSmall) {
        this.thumbnailSmall = thumbnailSmall;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public final void setVideoPreview(String videoPreview) {
        this.videoPreview = videoPreview;
    }

    public final String getAccountUuid() {
        return this.accountUuid;
    }

    public final long getBytes() {
        return this.bytes;
    }

    public final String getContentType() {
        return this.contentType;
    }

    public final long getCreatedDate() {
        return this.createdDate;
    }

    public final String getDownloadURL() {
        return this.downloadURL;
    }

    public final double getDuration() {
        return this.duration;
    }

    public final String getHash() {
        return this.hash;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getParent() {
        return this.parent;
    }

    public final int getPermissions() {
        return this.permissions;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getThumbnailLarge() {
        return this.thumbnailLarge;
    }

    public final String getThumbnailMedium() {
        return this.thumbnailMedium;
    }

    public final String getThumbnailSmall() {
        return this.thumbnailSmall;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final String getVideoPreview() {
        return this.videoPreview;
    }

    public final boolean isEditableOnline() {
        return this.isEditableOnline;
    }

    public final boolean isFavorite() {
        return this.isFavorite;
    }

    public final void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    public final void setBytes(long bytes) {
        this.bytes = bytes;
    }

    public final void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public final void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public final void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }

    public final void setDuration(double duration) {
        this.duration = duration;
    }

    public final void setEditableOnline(boolean isEditableOnline) {
        this.isEditableOnline = isEditableOnline;
    }
}
