/*
 * Holds one authority type string, readable through getAuthorityType, with equality, hashing and
 * toString on that field alone.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class AuthoritiesEntity {
    public static final int $stable = 8;
    /**
     * No constructor or setter here assigns authorityType, so a default-built instance holds null.
     */
    private String authorityType;

    public final String getAuthorityType() {
        return this.authorityType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AuthoritiesEntity)) return false;
        AuthoritiesEntity that = (AuthoritiesEntity) other;
        if (!Intrinsics.areEqual(this.authorityType, that.authorityType)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null authorityType hashes to 0 and, through Intrinsics.areEqual, equals any other
        // instance whose type is also null.
        int result = this.authorityType == null ? 0 : this.authorityType.hashCode();
        return result;
    }

    public String toString() {
        return "AuthoritiesEntity(authorityType=" + this.authorityType + ")";
    }
}
