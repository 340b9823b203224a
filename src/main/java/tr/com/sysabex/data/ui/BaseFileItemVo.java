/*
 * Holds the metadata of one file or folder item for data binding. Most values are plain fields
 * with getters and setters. The thumbnail, shared, favorite, public-link, name, modified-date and
 * label properties are instead stored in BindableProperty delegates, each created with a binding
 * id, and every delegate call passes the matching entry of $$delegatedProperties. Several getters
 * derive their result: the parent turns "" into null, the video preview falls back to the download
 * URL, and the large thumbnail falls back through the medium thumbnail, the small thumbnail and
 * the download URL. The bindable thumbnail is recomputed only by setThumbnails.
 */
package tr.com.sysabex.data.ui;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.databinding.Bindable;

import java.util.List;

import kotlin.reflect.KProperty;

import org.parceler.Parcel;

import tr.com.sysabex.util.android.databinding.BaseBindableObservable;

import unnamed.BindableProperty;
import unnamed.BitFlags;
import unnamed.CollectionsKt;
import unnamed.Intrinsics;
import unnamed.KReflection;
import unnamed.MutablePropertyReference1Impl;
import unnamed.PropertyDelegates;

/**
 * @property length length of file
 * @property isFolder if it is a folder
 * @property downloadUrl url of download link
 */
@Parcel
@StabilityInferred(parameters = 0)
public class BaseFileItemVo extends BaseBindableObservable {

    private long id;
    private String uuid;
    private String accountUuid;
    private String contentType;
    private long length;
    /**
     * Permission bits, tested one at a time by hasPermission.
     */
    private int permissions;
    private boolean isFolder;
    private long childCount;
    private String parent;
    private String inviterName;
    private String downloadUrl;
    private String documentPreviewUrl;
    /**
     * The three thumbnail URLs have no individual setters. They are assigned only together through
     * setThumbnails.
     */
    private String thumbnailSmall;
    private String thumbnailMedium;
    private String thumbnailLarge;
    private String videoPreviewUrl;
    private boolean isCompressed;
    private long createdDate;
    /**
     * Null means no expiration is known, and in that case isThumbnailExpired always returns false.
     */
    private Long thumbnailExpirationDateMillis;
    private long duration;
    private String hash;
    private long sharingDate;
    private boolean isEditableOnline;
    private long trashedDate;
    /**
     * status of file
     */
    private String status;
    private boolean groupShare;

    @Bindable
    public final String getThumbnail() {
        // The delegate stores the value as an Object, so the getter casts it. Slot 0 of
        // $$delegatedProperties must be the thumbnail property.
        return (String) thumbnailDelegate.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * The thumbnail delegate starts from getThumbnailLarge() evaluated during construction, when
     * every URL field is still null, so thumbnail stays null until setThumbnails runs.
     */
    private void setThumbnail(String str) {
        thumbnailDelegate.setValue(this, $$delegatedProperties[0], str);
    }

    // the number passed with each initial value is the binding id of the property
    private final BindableProperty thumbnailDelegate = PropertyDelegates.observable(getThumbnailLarge(), 172);

    public final String getParent() {
        // Example: a parent of "" returns null, while "abc" returns "abc". The setter stores its
        // argument unchanged.
        return Intrinsics.areEqual("", this.parent) ? null : this.parent;
    }

    public final void setParent(String parent) {
        this.parent = parent;
    }

    public final boolean hasPermission(int permission) {
        // Delegates the bit test on the permissions mask to BitFlags.hasFlag.
        return BitFlags.INSTANCE.hasFlag(this.permissions, permission);
    }

    @Bindable
    public final boolean isShared() {
        // The stored value is unboxed to a boolean. Each bindable getter and setter pair must use
        // the same index into $$delegatedProperties.
        return (Boolean) isSharedDelegate.getValue(this, $$delegatedProperties[1]);
    }

    public final void setShared(boolean shared) {
        isSharedDelegate.setValue(this, $$delegatedProperties[1], shared);
    }

    @Bindable
    public final boolean isFavorite() {
        return (Boolean) isFavoriteDelegate.getValue(this, $$delegatedProperties[2]);
    }

    public final void setFavorite(boolean favorite) {
        isFavoriteDelegate.setValue(this, $$delegatedProperties[2], favorite);
    }

    @Bindable
    public final boolean getHasPublicLinks() {
        return (Boolean) hasPublicLinksDelegate.getValue(this, $$delegatedProperties[3]);
    }

    public final void setHasPublicLinks(boolean hasPublicLinks) {
        hasPublicLinksDelegate.setValue(this, $$delegatedProperties[3], hasPublicLinks);
    }

    /**
     * Holds the annotations of the status property.
     */
    public static void getStatus$annotations() {
    }

    /**
     * Field initialisers run in declaration order at construction. Shared, favorite and public
     * links start false, name starts null, modified date starts at 0, and labels start as an empty
     * list rather than null.
     */
    private final BindableProperty isSharedDelegate = PropertyDelegates.observable(false, 153);
    private final BindableProperty isFavoriteDelegate = PropertyDelegates.observable(false, 56);
    private final BindableProperty hasPublicLinksDelegate = PropertyDelegates.observable(false, 70);
    private final BindableProperty nameDelegate = PropertyDelegates.observable(null, 111);
    private final BindableProperty modifiedDateDelegate = PropertyDelegates.observable(0L, 109);
    private final BindableProperty labelTypesDelegate = PropertyDelegates.observable(CollectionsKt.emptyList(), 97);

    @Bindable
    public final String getName() {
        return (String) nameDelegate.getValue(this, $$delegatedProperties[4]);
    }

    public final void setName(String name) {
        nameDelegate.setValue(this, $$delegatedProperties[4], name);
    }

    @Bindable
    public final long getModifiedDate() {
        // The delegate holds a boxed Long, so the value is read through Number.longValue.
        return ((Number) modifiedDateDelegate.getValue(this, $$delegatedProperties[5])).longValue();
    }

    public final void setModifiedDate(long modifiedDate) {
        modifiedDateDelegate.setValue(this, $$delegatedProperties[5], modifiedDate);
    }

    @Bindable
    public final List<LabelTypeVo> getLabelTypes() {
        // The result can still be null when a parcel carried the -1 list marker, because read then
        // passes null to setLabelTypes.
        return (List) labelTypesDelegate.getValue(this, $$delegatedProperties[6]);
    }

    public final void setLabelTypes(List<LabelTypeVo> list) {
        labelTypesDelegate.setValue(this, $$delegatedProperties[6], list);
    }

    public final Long getThumbnailExpirationDateMillis() {
        return this.thumbnailExpirationDateMillis;
    }

    public final void setThumbnailExpirationDateMillis(Long thumbnailExpirationDateMillis) {
        this.thumbnailExpirationDateMillis = thumbnailExpirationDateMillis;
    }

    public final boolean isThumbnailExpired(long currentTimeMillis, long expirationTolerance) {
        // Expired only when the current time is past the expiration plus the tolerance. Example:
        // with an expiration of 1000 and a tolerance of 200, a current time of 1200 gives 0, which
        // is not expired, and 1201 gives 1, which is expired.
        return this.thumbnailExpirationDateMillis == null ? false : currentTimeMillis - this.thumbnailExpirationDateMillis - expirationTolerance > 0L;
    }

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public final String getAccountUuid() {
        return this.accountUuid;
    }

    public final void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    public final long getLength() {
        return this.length;
    }

    public final void setLength(long length) {
        this.length = length;
    }

    public final int getPermissions() {
        return this.permissions;
    }

    public final void setPermissions(int permissions) {
        this.permissions = permissions;
    }

    public final boolean isFolder() {
        return this.isFolder;
    }

    public final void setFolder(boolean isFolder) {
        this.isFolder = isFolder;
    }

    public final long getChildCount() {
        return this.childCount;
    }

    public final void setChildCount(long childCount) {
        this.childCount = childCount;
    }

    public final String getInviterName() {
        return this.inviterName;
    }

    public final void setInviterName(String inviterName) {
        this.inviterName = inviterName;
    }

    public final String getDownloadUrl() {
        return this.downloadUrl;
    }

    public final void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public final String getVideoPreviewUrl() {
        String result = this.videoPreviewUrl;
        // When no video preview URL is set, the download URL is returned instead, so callers get
        // null only if both are null.
        return result == null ? this.downloadUrl : result;
    }

    public final void setVideoPreviewUrl(String videoPreviewUrl) {
        this.videoPreviewUrl = videoPreviewUrl;
    }

    public final String getThumbnailMedium() {
        return this.thumbnailMedium;
    }

    public final String getThumbnailSmall() {
        return this.thumbnailSmall;
    }

    public final String getThumbnailLarge() {
        String result = this.thumbnailLarge;
        // The first non-null of large, medium, small and downloadUrl wins. Example: if large is
        // null and medium is "m", the result is "m".
        if (result == null && (result = this.thumbnailMedium) == null && (result = this.thumbnailSmall) == null) {
            result = this.downloadUrl;
        }
        return result;
    }

    public final boolean isCompressed() {
        return this.isCompressed;
    }

    public final void setCompressed(boolean isCompressed) {
        this.isCompressed = isCompressed;
    }

    /**
     * After the three URLs are assigned, the derived large thumbnail is pushed into the bindable
     * thumbnail so observers are notified. A later setDownloadUrl does not refresh the thumbnail.
     */
    public final void setThumbnails(String small, String medium, String large) {
        this.thumbnailSmall = small;
        this.thumbnailMedium = medium;
        this.thumbnailLarge = large;
        setThumbnail(getThumbnailLarge());
    }

    public final long getCreatedDate() {
        return createdDate;
    }

    public final String getContentType() {
        return this.contentType;
    }

    public final void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public final long getSharingDate() {
        return this.sharingDate;
    }

    public final void setSharingDate(long sharingDate) {
        this.sharingDate = sharingDate;
    }

    public final boolean isEditableOnline() {
        return isEditableOnline;
    }

    public final void setEditableOnline(boolean isEditableOnline) {
        this.isEditableOnline = isEditableOnline;
    }

    public final long getTrashedDate() {
        return this.trashedDate;
    }

    public final void setTrashedDate(long trashedDate) {
        this.trashedDate = trashedDate;
    }

    public final String getHash() {
        return hash;
    }

    public final void setHash(String hash) {
        this.hash = hash;
    }

    public final void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public final long getDuration() {
        return duration;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final String getDocumentPreviewUrl() {
        return this.documentPreviewUrl;
    }

    public final void setDocumentPreviewUrl(String documentPreviewUrl) {
        this.documentPreviewUrl = documentPreviewUrl;
    }

    public final String getStatus() {
        return status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final boolean getGroupShare() {
        return groupShare;
    }

    public final void setGroupShare(boolean groupShare) {
        this.groupShare = groupShare;
    }

    /**
     * Indexes 0 to 6 map to thumbnail, isShared, isFavorite, hasPublicLinks, name, modifiedDate
     * and labelTypes. The getters and setters above use these indexes directly, so reordering the
     * array would pair delegates with the wrong property.
     */
    static final KProperty[] $$delegatedProperties = {KReflection.getMutableProperty1(new MutablePropertyReference1Impl(BaseFileItemVo.class, "thumbnail", "getThumbnail()Ljava/lang/String;", 0)), KReflection.getMutableProperty1(new MutablePropertyReference1Impl(BaseFileItemVo.class, "isShared", "isShared()Z", 0)), KReflection.getMutableProperty1(new MutablePropertyReference1Impl(BaseFileItemVo.class, "isFavorite", "isFavorite()Z", 0)), KReflection.getMutableProperty1(new MutablePropertyReference1Impl(BaseFileItemVo.class, "hasPublicLinks", "getHasPublicLinks()Z", 0)), KReflection.getMutableProperty1(new MutablePropertyReference1Impl(BaseFileItemVo.class, "name", "getName()Ljava/lang/String;", 0)), KReflection.getMutableProperty1(new MutablePropertyReference1Impl(BaseFileItemVo.class, "modifiedDate", "getModifiedDate()J", 0)), KReflection.getMutableProperty1(new MutablePropertyReference1Impl(BaseFileItemVo.class, "labelTypes", "getLabelTypes()Ljava/util/List;", 0))};
    public static final int $stable = 8;
}
