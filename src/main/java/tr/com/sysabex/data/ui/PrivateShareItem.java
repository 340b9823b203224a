/*
 * An immutable, parcelable value describing a shared file: the owning account, the file, an
 * integer permissions value, an optional content type and parent folder, and a favourite flag. It
 * passes between Android components by writing its fields to a Parcel in one order and is rebuilt
 * through CREATOR by reading them back in that same order. equals, hashCode and toString cover all
 * six fields, so two items are equal only when every field matches.
 */
package tr.com.sysabex.data.ui;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class PrivateShareItem implements Parcelable {
    public static final Parcelable.Creator<PrivateShareItem> CREATOR = new Creator();
    public static final int $stable = 0;
    private final String accountUuid;
    private final String contentType;
    private final String fileUuid;
    private final boolean isFavorite;
    private final String parentFolderId;
    /**
     * Stored and returned as given; nothing in this class interprets the value.
     */
    private final int permissions;

    public static final class Creator implements Parcelable.Creator<PrivateShareItem> {
        @Override // android.os.Parcelable.Creator
        public final PrivateShareItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PrivateShareItem(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override // android.os.Parcelable.Creator
        public final PrivateShareItem[] newArray(int size) {
            return new PrivateShareItem[size];
        }
    }

    /**
     * accountUuid and fileUuid are checked for null here, which lets hashCode call their hashCode
     * directly. contentType and parentFolderId may be null.
     */
    public PrivateShareItem(String accountUuid, String fileUuid, int permissions, String contentType, String parentFolderId, boolean isFavorite) {
        Intrinsics.checkNotNullParameter(accountUuid, "accountUuid");
        Intrinsics.checkNotNullParameter(fileUuid, "fileUuid");
        this.accountUuid = accountUuid;
        this.fileUuid = fileUuid;
        this.permissions = permissions;
        this.contentType = contentType;
        this.parentFolderId = parentFolderId;
        this.isFavorite = isFavorite;
    }

    public final String getAccountUuid() {
        return this.accountUuid;
    }

    public final String getContentType() {
        return this.contentType;
    }

    public final String getFileUuid() {
        return this.fileUuid;
    }

    public final String getParentFolderId() {
        return this.parentFolderId;
    }

    public final int getPermissions() {
        return this.permissions;
    }

    public final boolean isFavorite() {
        return this.isFavorite;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrivateShareItem)) {
            return false;
        }
        PrivateShareItem privateShareItem = (PrivateShareItem) other;
        return Intrinsics.areEqual(this.accountUuid, privateShareItem.accountUuid) && Intrinsics.areEqual(this.fileUuid, privateShareItem.fileUuid) && this.permissions == privateShareItem.permissions && Intrinsics.areEqual(this.contentType, privateShareItem.contentType) && Intrinsics.areEqual(this.parentFolderId, privateShareItem.parentFolderId) && this.isFavorite == privateShareItem.isFavorite;
    }

    public int hashCode() {
        // Combines the fields with the usual multiply-by-31 scheme in declaration order, using the
        // same fields that equals compares.
        int hashCode = ((((this.accountUuid.hashCode() * 31) + this.fileUuid.hashCode()) * 31) + Integer.hashCode(this.permissions)) * 31;
        String contentType = this.contentType;
        String parentFolderId = this.parentFolderId;
        // A null contentType or parentFolderId contributes 0 instead of causing a call on null.
        return ((((hashCode + (contentType == null ? 0 : contentType.hashCode())) * 31) + (parentFolderId == null ? 0 : parentFolderId.hashCode())) * 31) + Boolean.hashCode(this.isFavorite);
    }

    public String toString() {
        return "PrivateShareItem(accountUuid=" + this.accountUuid + ", fileUuid=" + this.fileUuid + ", permissions=" + this.permissions + ", contentType=" + this.contentType + ", parentFolderId=" + this.parentFolderId + ", isFavorite=" + this.isFavorite + ")";
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.accountUuid);
        out.writeString(this.fileUuid);
        out.writeInt(this.permissions);
        out.writeString(this.contentType);
        out.writeString(this.parentFolderId);
        // The flag is written as 1 or 0 because createFromParcel turns the int back into a
        // boolean.
        out.writeInt(this.isFavorite ? 1 : 0);
    }
}
