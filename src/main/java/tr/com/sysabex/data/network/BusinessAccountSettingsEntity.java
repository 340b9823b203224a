/*
 * Carries a business account's file-version and trash-bin settings together with a CRM contact
 * uuid, each readable through a getter. All six fields take part in equals, hashCode and toString,
 * in declaration order. The class declares no constructor, and nothing in it assigns the fields. A
 * default-built instance therefore has a null uuid, false for fileVersionsEnabled and 0 for the
 * four int fields. No code here checks fileVersionLimit against minFileVersionLimit or
 * maxFileVersionLimit.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class BusinessAccountSettingsEntity {
    public static final int $stable = 0;
    private String crmContactAccountUuid;
    private boolean fileVersionsEnabled;
    private int fileVersionLimit;
    private int maxFileVersionLimit;
    private int minFileVersionLimit;
    private int trashBinDurationInMonths;

    public final String getCrmContactAccountUuid() {
        return this.crmContactAccountUuid;
    }

    public final int getFileVersionLimit() {
        return this.fileVersionLimit;
    }

    public final boolean getFileVersionsEnabled() {
        return this.fileVersionsEnabled;
    }

    public final int getMaxFileVersionLimit() {
        return this.maxFileVersionLimit;
    }

    public final int getMinFileVersionLimit() {
        return this.minFileVersionLimit;
    }

    public final int getTrashBinDurationInMonths() {
        return this.trashBinDurationInMonths;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BusinessAccountSettingsEntity)) return false;
        BusinessAccountSettingsEntity that = (BusinessAccountSettingsEntity) other;
        // Only the uuid is compared with Intrinsics.areEqual; the boolean and the four ints are
        // primitives compared with !=.
        if (!Intrinsics.areEqual(this.crmContactAccountUuid, that.crmContactAccountUuid)) return false;
        if (this.fileVersionsEnabled != that.fileVersionsEnabled) return false;
        if (this.fileVersionLimit != that.fileVersionLimit) return false;
        if (this.maxFileVersionLimit != that.maxFileVersionLimit) return false;
        if (this.minFileVersionLimit != that.minFileVersionLimit) return false;
        if (this.trashBinDurationInMonths != that.trashBinDurationInMonths) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The uuid is the only field that can be null, so it alone gets a null guard that yields
        // 0.
        int result = this.crmContactAccountUuid == null ? 0 : this.crmContactAccountUuid.hashCode();
        // Boolean.hashCode gives 1231 for true and 1237 for false, so with a null uuid and
        // versions enabled the result is 0 * 31 + 1231 = 1231 at this step.
        result = result * 31 + Boolean.hashCode(this.fileVersionsEnabled);
        // Integer.hashCode returns the value unchanged; e.g. a limit of 3 turns 1231 into 1231 *
        // 31 + 3 = 38164.
        result = result * 31 + Integer.hashCode(this.fileVersionLimit);
        result = result * 31 + Integer.hashCode(this.maxFileVersionLimit);
        result = result * 31 + Integer.hashCode(this.minFileVersionLimit);
        result = result * 31 + Integer.hashCode(this.trashBinDurationInMonths);
        return result;
    }

    public String toString() {
        return "BusinessAccountSettingsEntity(crmContactAccountUuid=" + this.crmContactAccountUuid + ", fileVersionsEnabled=" + this.fileVersionsEnabled + ", fileVersionLimit=" + this.fileVersionLimit + ", maxFileVersionLimit=" + this.maxFileVersionLimit + ", minFileVersionLimit=" + this.minFileVersionLimit + ", trashBinDurationInMonths=" + this.trashBinDurationInMonths + ")";
    }
}
