/*
 * Immutable value holding a single contact account UUID string; equality, hashing and the text
 * form all derive from that one field. The constructor checks the argument for null before storing
 * it, which is why hashCode can call hashCode() on the field with no null test.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class UpdateAdminUserEntity {
    public static final int $stable = 0;

    private final String crmContactAccountUuid;

    public UpdateAdminUserEntity(String crmContactAccountUuid) {
        Intrinsics.checkNotNullParameter(crmContactAccountUuid, "crmContactAccountUuid");
        this.crmContactAccountUuid = crmContactAccountUuid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateAdminUserEntity)) {
            return false;
        }
        // Identity and type are checked first. After that, two instances are equal exactly when
        // their UUID strings are equal.
        if (Intrinsics.areEqual(this.crmContactAccountUuid, ((UpdateAdminUserEntity) obj).crmContactAccountUuid)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.crmContactAccountUuid.hashCode();
    }

    @Override
    public String toString() {
        return "UpdateAdminUserEntity(crmContactAccountUuid=" + this.crmContactAccountUuid + ")";
    }
}
