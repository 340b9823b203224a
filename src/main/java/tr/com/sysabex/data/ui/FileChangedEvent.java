/*
 * Holds four strings, the object uuid, object type, account uuid and parent folder uuid, exposed
 * through getters, with value equality, hashing and a string form over all four.
 */
package tr.com.sysabex.data.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class FileChangedEvent {
    public static final int $stable = 0;
    private String accountUuid;
    private String objectType;
    private String objectUuid;
    private String parentFolderUuid;

    public final String getAccountUuid() {
        return this.accountUuid;
    }

    public final String getObjectType() {
        return this.objectType;
    }

    public final String getObjectUuid() {
        return this.objectUuid;
    }

    public final String getParentFolderUuid() {
        return this.parentFolderUuid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileChangedEvent)) {
            return false;
        }
        FileChangedEvent fileChangedEvent = (FileChangedEvent) obj;
        // Compares the four fields with null-tolerant equality, in the order objectUuid,
        // accountUuid, parentFolderUuid, objectType.
        return Intrinsics.areEqual(this.objectUuid, fileChangedEvent.objectUuid) && Intrinsics.areEqual(this.accountUuid, fileChangedEvent.accountUuid) && Intrinsics.areEqual(this.parentFolderUuid, fileChangedEvent.parentFolderUuid) && Intrinsics.areEqual(this.objectType, fileChangedEvent.objectType);
    }

    @Override
    public int hashCode() {
        String str = this.objectUuid;
        // objectUuid and parentFolderUuid add 0 when null, while accountUuid and objectType are
        // hashed directly and so must be non-null here. Example: a null objectUuid and an account
        // hash of 4 give (0 * 31 + 4) * 31 = 124 before parentFolderUuid is added.
        int iHashCode = (((str == null ? 0 : str.hashCode()) * 31) + this.accountUuid.hashCode()) * 31;
        String str2 = this.parentFolderUuid;
        return ((iHashCode + (str2 != null ? str2.hashCode() : 0)) * 31) + this.objectType.hashCode();
    }

    @Override
    public String toString() {
        return "FileChangedEvent(objectUuid=" + this.objectUuid + ", accountUuid=" + this.accountUuid + ", parentFolderUuid=" + this.parentFolderUuid + ", objectType=" + this.objectType + ")";
    }
}
