/*
 * Immutable request value naming a role subject by an identifier and a type. equals, hashCode and
 * toString use both fields, identifier first.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class CreateNewRoleSubjectEntity {
    public static final int $stable = 0;
    private final String identifier;
    private final String type;

    /**
     * type is stored without going through Intrinsics.checkNotNullParameter and may be null. hashCode substitutes 0 for it.
     */
    public CreateNewRoleSubjectEntity(String identifier, String type) {
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        this.identifier = identifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CreateNewRoleSubjectEntity)) return false;
        CreateNewRoleSubjectEntity that = (CreateNewRoleSubjectEntity) other;
        // identifier is compared first, and type goes through Intrinsics.areEqual, so two subjects
        // with the same identifier and null types are equal.
        if (!Intrinsics.areEqual(this.identifier, that.identifier)) return false;
        if (!Intrinsics.areEqual(this.type, that.type)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // e.g. identifier "a" with a null type gives 97 * 31 + 0 = 3007.
        int result = this.identifier.hashCode();
        result = result * 31 + (this.type == null ? 0 : this.type.hashCode());
        return result;
    }

    public String toString() {
        return "CreateNewRoleSubjectEntity(identifier=" + this.identifier + ", type=" + this.type + ")";
    }
}
