/*
 * Wraps a single FileInfoEntity, exposing it through a getter and basing equals, hashCode and
 * toString on that one field.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 0)
public final class RecentFileInfoEntity {
    public static final int $stable = 8;
    /**
     * Nothing in this class assigns the field, so its value comes from outside the class; hashCode
     * dereferences it directly.
     */
    private FileInfoEntity businessFileInfo;

    public final FileInfoEntity getBusinessFileInfo() {
        return this.businessFileInfo;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecentFileInfoEntity)) {
            return false;
        }
        return Intrinsics.areEqual(this.businessFileInfo, ((RecentFileInfoEntity) obj).businessFileInfo);
    }

    public final int hashCode() {
        return this.businessFileInfo.hashCode();
    }

    public final String toString() {
        return "RecentFileInfoEntity(businessFileInfo=" + this.businessFileInfo + ")";
    }
}
