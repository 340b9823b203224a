/*
 * Immutable, parcelable description of a file or folder entry, holding identifiers, name,
 * subtitle, content type, sharing flags, dates, size, hash and permissions. The constructor checks
 * the required strings and derives an icon resource from the content type, so the icon is never
 * written to a parcel and is recomputed whenever the Creator rebuilds an item. writeToParcel and
 * createFromParcel must keep the same field order. equals, hashCode and toString cover the fifteen
 * constructor values but not the derived icon.
 */
package tr.com.sysabex.data.ui;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.compose.runtime.internal.StabilityInferred;

import com.sysabex.lifebox.business.R;

import unnamed.FileUtils;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class FavoriteWidgetItemVo implements Parcelable {
    public static final int $stable = 0;
    private final String accountUuid;
    private final long bytes;
    private final String contentType;
    private final long createdDate;
    private final boolean isEditableOnline;
    private final boolean isFolder;
    private final boolean isShared;
    private final boolean isSharedByLink;
    private final long id;
    private final String name;
    /**
     * Nullable: the constructor does not check it, and hashCode treats null as 0.
     */
    private final String parentFolderUuid;
    private final String subtitle;
    private final String uuid;
    /**
     * Nullable like parentFolderUuid; a null adds 0 to hashCode.
     */
    private final String hash;
    private final int permissions;

    /**
     * Drawable chosen by resolveIconRes at construction; it is not parcelled and takes no part in
     * equals or hashCode.
     */
    @DrawableRes
    private final int iconRes;
    /**
     * Creator that Android uses to rebuild items from a parcel.
     */
    public static final Parcelable.Creator<FavoriteWidgetItemVo> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<FavoriteWidgetItemVo> {
        @Override // android.os.Parcelable.Creator
        public final FavoriteWidgetItemVo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads values in exactly the order writeToParcel writes them: six strings, two
            // boolean ints, createdDate, id, hash, bytes, permissions and two more boolean ints,
            // where any nonzero int becomes true. A null read for uuid, accountUuid, name,
            // subtitle or contentType makes the constructor throw.
            return new FavoriteWidgetItemVo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readLong(), parcel.readLong(), parcel.readString(), parcel.readLong(), parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0);
        }

        @Override // android.os.Parcelable.Creator
        public final FavoriteWidgetItemVo[] newArray(int i) {
            return new FavoriteWidgetItemVo[i];
        }
    }

    /**
     * uuid, accountUuid, name, subtitle and contentType must be non-null; parentFolderUuid and
     * hash may be null.
     */
    public FavoriteWidgetItemVo(String uuid, String parentFolderUuid, String accountUuid, String name, String subtitle, String contentType, boolean isShared, boolean isSharedByLink, long createdDate, long id, String hash, long bytes, int permissions, boolean isEditableOnline, boolean isFolder) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(accountUuid, "accountUuid");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        this.uuid = uuid;
        this.parentFolderUuid = parentFolderUuid;
        this.accountUuid = accountUuid;
        this.name = name;
        this.subtitle = subtitle;
        this.contentType = contentType;
        this.isShared = isShared;
        this.isSharedByLink = isSharedByLink;
        this.createdDate = createdDate;
        this.id = id;
        this.hash = hash;
        this.bytes = bytes;
        this.permissions = permissions;
        this.isEditableOnline = isEditableOnline;
        this.isFolder = isFolder;
        // Computed last, after contentType is stored, and cached so the lookup runs once per
        // instance.
        this.iconRes = resolveIconRes(contentType);
    }

    /**
     * Tests contentType against the FileUtils checks in a fixed order and returns on the first
     * match, so a type accepted by more than one check gets the earlier icon (video before audio
     * before image, and so on). Albums reuse the image icon, and a type that matches no check gets
     * the unknown-file icon.
     */
    private final int resolveIconRes(String contentType) {
        FileUtils fileUtils = FileUtils.INSTANCE;
        if (fileUtils.isVideoMime(contentType)) {
            return R.drawable.ic_file_video;
        }
        if (fileUtils.isAudio(contentType)) {
            return R.drawable.ic_file_audio;
        }
        if (fileUtils.isImage(contentType)) {
            return R.drawable.ic_file_image;
        }
        if (fileUtils.isDirectory(contentType)) {
            return R.drawable.ic_file_folder;
        }
        if (fileUtils.isZip(contentType)) {
            return R.drawable.ic_file_zip;
        }
        if (fileUtils.isSpreadsheet(contentType)) {
            return R.drawable.ic_file_sheets;
        }
        if (fileUtils.isTextMime(contentType)) {
            return R.drawable.ic_file_txt;
        }
        if (fileUtils.isPresentation(contentType)) {
            return R.drawable.ic_file_slides;
        }
        if (fileUtils.isPdf(contentType)) {
            return R.drawable.ic_file_pdf;
        }
        // Word documents are tested before albums; the final fallback is the unknown icon.
        return fileUtils.isWordDocument(contentType) ? R.drawable.ic_file_doc : fileUtils.isAlbum(contentType) ? R.drawable.ic_file_image : R.drawable.ic_file_unknown;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FavoriteWidgetItemVo)) {
            return false;
        }
        FavoriteWidgetItemVo favoriteWidgetItemVo = (FavoriteWidgetItemVo) obj;
        // Compares every constructor value, using null-tolerant comparison for strings; iconRes is
        // left out.
        return Intrinsics.areEqual(this.uuid, favoriteWidgetItemVo.uuid) && Intrinsics.areEqual(this.parentFolderUuid, favoriteWidgetItemVo.parentFolderUuid) && Intrinsics.areEqual(this.accountUuid, favoriteWidgetItemVo.accountUuid) && Intrinsics.areEqual(this.name, favoriteWidgetItemVo.name) && Intrinsics.areEqual(this.subtitle, favoriteWidgetItemVo.subtitle) && Intrinsics.areEqual(this.contentType, favoriteWidgetItemVo.contentType) && this.isShared == favoriteWidgetItemVo.isShared && this.isSharedByLink == favoriteWidgetItemVo.isSharedByLink && this.createdDate == favoriteWidgetItemVo.createdDate && this.id == favoriteWidgetItemVo.id && Intrinsics.areEqual(this.hash, favoriteWidgetItemVo.hash) && this.bytes == favoriteWidgetItemVo.bytes && this.permissions == favoriteWidgetItemVo.permissions && this.isEditableOnline == favoriteWidgetItemVo.isEditableOnline && this.isFolder == favoriteWidgetItemVo.isFolder;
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

    public final int getIconRes() {
        return this.iconRes;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getParentFolderUuid() {
        return this.parentFolderUuid;
    }

    public final int getPermissions() {
        return this.permissions;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getUuid() {
        return this.uuid;
    }

    @Override
    public int hashCode() {
        // 31-multiplier hash over the same fields as equals, in constructor order; nullable
        // parentFolderUuid and hash add 0 when null.
        int iHashCode = this.uuid.hashCode() * 31;
        String str = this.parentFolderUuid;
        // Example for the first steps: a uuid hash of 3 and a null parentFolderUuid give 3 * 31 +
        // 0 = 93, which is multiplied by 31 before the accountUuid hash is added.
        int iHashCode2 = (((((((((((((((((iHashCode + (str == null ? 0 : str.hashCode())) * 31) + this.accountUuid.hashCode()) * 31) + this.name.hashCode()) * 31) + this.subtitle.hashCode()) * 31) + this.contentType.hashCode()) * 31) + Boolean.hashCode(this.isShared)) * 31) + Boolean.hashCode(this.isSharedByLink)) * 31) + Long.hashCode(this.createdDate)) * 31) + Long.hashCode(this.id)) * 31;
        String str2 = this.hash;
        return ((((((((iHashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31) + Long.hashCode(this.bytes)) * 31) + this.permissions) * 31) + Boolean.hashCode(this.isEditableOnline)) * 31) + Boolean.hashCode(this.isFolder);
    }

    public final boolean isEditableOnline() {
        return this.isEditableOnline;
    }

    public final boolean isFolder() {
        return this.isFolder;
    }

    public final boolean isShared() {
        return this.isShared;
    }

    public final boolean isSharedByLink() {
        return this.isSharedByLink;
    }

    @Override
    public String toString() {
        // Lists the fields in constructor order; null strings appear as the text null.
        return "FavoriteWidgetItemVo(uuid=" + this.uuid + ", parentFolderUuid=" + this.parentFolderUuid + ", accountUuid=" + this.accountUuid + ", name=" + this.name + ", subtitle=" + this.subtitle + ", contentType=" + this.contentType + ", isShared=" + this.isShared + ", isSharedByLink=" + this.isSharedByLink + ", createdDate=" + this.createdDate + ", id=" + this.id + ", hash=" + this.hash + ", bytes=" + this.bytes + ", permissions=" + this.permissions + ", isEditableOnline=" + this.isEditableOnline + ", isFolder=" + this.isFolder + ")";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        int i;
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.uuid);
        out.writeString(this.parentFolderUuid);
        out.writeString(this.accountUuid);
        out.writeString(this.name);
        out.writeString(this.subtitle);
        out.writeString(this.contentType);
        out.writeInt(this.isShared ? 1 : 0);
        out.writeInt(this.isSharedByLink ? 1 : 0);
        out.writeLong(this.createdDate);
        out.writeLong(this.id);
        out.writeString(this.hash);
        out.writeLong(this.bytes);
        out.writeInt(this.permissions);
        out.writeInt(this.isEditableOnline ? 1 : 0);
        if (this.isFolder) {
            i = 1;
        } else {
            i = 0;
        }
        out.writeInt(i);
    }
}
