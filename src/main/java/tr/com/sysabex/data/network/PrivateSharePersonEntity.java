/*
 * Holds, in final fields, an identifier, a role and an optional type, with field-by-field
 * equality, hashing and a readable string form. The constructor passes identifier and role through
 * Intrinsics.checkNotNullParameter, and type is the only field that hashCode treats as nullable.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class PrivateSharePersonEntity {
    public static final int $stable = 0;
    private final String identifier;
    private final String role;
    private final String type;

    public PrivateSharePersonEntity(String identifier, String role, String type) {
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        Intrinsics.checkNotNullParameter(role, "role");
        this.identifier = identifier;
        this.role = role;
        this.type = type;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrivateSharePersonEntity)) {
            return false;
        }
        PrivateSharePersonEntity privateSharePersonEntity = (PrivateSharePersonEntity) obj;
        if (!Intrinsics.areEqual(this.identifier, privateSharePersonEntity.identifier)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.role, privateSharePersonEntity.role)) {
            return false;
        }
        return Intrinsics.areEqual(this.type, privateSharePersonEntity.type);
    }

    public final int hashCode() {
        // Chains the three field hashes with multiplier 31 in the same order equals compares them;
        // identifier "a", role "b" and a null type give (97*31+98)*31+0 = 96255.
        int hashCode = this.identifier.hashCode() * 31;
        String role = this.role;
        int result = (hashCode + role.hashCode()) * 31;
        String type = this.type;
        // A null type contributes 0 instead of being dereferenced.
        return result + (type == null ? 0 : type.hashCode());
    }

    public final String toString() {
        String identifier = this.identifier;
        String role = this.role;
        return "PrivateSharePersonEntity(identifier=" + identifier + ", role=" + role + ", type=" + this.type + ")";
    }
}
