/*
 * Serves as an immutable value that links one file to one user. It stores file ids and content
 * type, user ids and display details, a parent folder id and a favourite flag. It implements
 * Parcelable by hand: writeToParcel writes the nine fields in constructor order, and the nested
 * Creator reads them back in that same order straight into the constructor. equals, hashCode and
 * toString all cover the same nine fields, so two items are equal only when every field matches.
 */
package tr.com.sysabex.data.ui;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class PrivateShareAccessItem implements Parcelable {
    public static final int $stable = 0;
    /**
     * A single Creator instance, which the Parcelable machinery finds through the CREATOR field
     * name.
     */
    public static final Parcelable.Creator<PrivateShareAccessItem> CREATOR = new Creator();
    private final String email;
    private final String fileAccountUuid;
    private final String fileContentType;
    private final String fileUuid;
    private final boolean isFavorite;
    private final String parentFolderId;
    private final String userAccountUuid;
    private final String userName;
    private final String userType;

    /**
     * Only fileUuid and userAccountUuid are null-checked, so the other six strings may be null;
     * hashCode relies on this split.
     */
    public PrivateShareAccessItem(String fileAccountUuid, String fileUuid, String fileContentType, String userAccountUuid, String userName, String userType, String email, String parentFolderId, boolean isFavorite) {
        Intrinsics.checkNotNullParameter(fileUuid, "fileUuid");
        Intrinsics.checkNotNullParameter(userAccountUuid, "userAccountUuid");
        this.fileAccountUuid = fileAccountUuid;
        this.fileUuid = fileUuid;
        this.fileContentType = fileContentType;
        this.userAccountUuid = userAccountUuid;
        this.userName = userName;
        this.userType = userType;
        this.email = email;
        this.parentFolderId = parentFolderId;
        this.isFavorite = isFavorite;
    }

    public final String getFileAccountUuid() {
        return this.fileAccountUuid;
    }

    public final String getUserType() {
        return this.userType;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFileContentType() {
        return this.fileContentType;
    }

    public final String getParentFolderId() {
        return this.parentFolderId;
    }

    public final String getFileUuid() {
        return this.fileUuid;
    }

    public final String getUserAccountUuid() {
        return this.userAccountUuid;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final boolean isFavorite() {
        return this.isFavorite;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.fileAccountUuid);
        out.writeString(this.fileUuid);
        out.writeString(this.fileContentType);
        out.writeString(this.userAccountUuid);
        out.writeString(this.userName);
        out.writeString(this.userType);
        out.writeString(this.email);
        out.writeString(this.parentFolderId);
        out.writeInt(this.isFavorite ? 1 : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrivateShareAccessItem)) {
            return false;
        }
        PrivateShareAccessItem privateShareAccessItem = (PrivateShareAccessItem) obj;
        // Each string pair goes through Intrinsics.areEqual and isFavorite is compared with ==;
        // all nine comparisons must pass.
        return Intrinsics.areEqual(this.fileAccountUuid, privateShareAccessItem.fileAccountUuid) && Intrinsics.areEqual(this.fileUuid, privateShareAccessItem.fileUuid) && Intrinsics.areEqual(this.fileContentType, privateShareAccessItem.fileContentType) && Intrinsics.areEqual(this.userAccountUuid, privateShareAccessItem.userAccountUuid) && Intrinsics.areEqual(this.userName, privateShareAccessItem.userName) && Intrinsics.areEqual(this.userType, privateShareAccessItem.userType) && Intrinsics.areEqual(this.email, privateShareAccessItem.email) && Intrinsics.areEqual(this.parentFolderId, privateShareAccessItem.parentFolderId) && this.isFavorite == privateShareAccessItem.isFavorite;
    }

    @Override
    public int hashCode() {
        String fileAccountUuid = this.fileAccountUuid;
        int hashCode = (((fileAccountUuid == null ? 0 : fileAccountUuid.hashCode()) * 31) + this.fileUuid.hashCode()) * 31;
        String fileContentType = this.fileContentType;
        int hashCode2 = (((hashCode + (fileContentType == null ? 0 : fileContentType.hashCode())) * 31) + this.userAccountUuid.hashCode()) * 31;
        String userName = this.userName;
        int hashCode3 = (hashCode2 + (userName == null ? 0 : userName.hashCode())) * 31;
        String userType = this.userType;
        int hashCode4 = (hashCode3 + (userType == null ? 0 : userType.hashCode())) * 31;
        String email = this.email;
        int hashCode5 = (hashCode4 + (email == null ? 0 : email.hashCode())) * 31;
        String parentFolderId = this.parentFolderId;
        return ((hashCode5 + (parentFolderId != null ? parentFolderId.hashCode() : 0)) * 31) + Boolean.hashCode(this.isFavorite);
    }

    @Override
    public String toString() {
        // Prints each of the nine fields by name; a null field appears as the word null through
        // string concatenation.
        return "PrivateShareAccessItem(fileAccountUuid=" + this.fileAccountUuid + ", fileUuid=" + this.fileUuid + ", fileContentType=" + this.fileContentType + ", userAccountUuid=" + this.userAccountUuid + ", userName=" + this.userName + ", userType=" + this.userType + ", email=" + this.email + ", parentFolderId=" + this.parentFolderId + ", isFavorite=" + this.isFavorite + ')';
    }

    public static final class Creator implements Parcelable.Creator<PrivateShareAccessItem> {
        @Override
        public final PrivateShareAccessItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the eight readString calls fill the
            // constructor's string parameters in the order writeToParcel wrote them. Any nonzero
            // int reads as true, and a null fileUuid or userAccountUuid from the Parcel reaches
            // the constructor's null checks.
            return new PrivateShareAccessItem(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public final PrivateShareAccessItem[] newArray(int i) {
            return new PrivateShareAccessItem[i];
        }
    }
}
