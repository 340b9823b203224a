/*
 * Immutable user value with a uuid, name and email, all required to be non-null; equality, hashing
 * and the text form use all three, though only name and email have getters.
 */
package tr.com.sysabex.data.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class UserItemVo {
    public static final int $stable = 0;
    private final String email;
    private final String name;
    private final String uuid;

    public final String getEmail() {
        return this.email;
    }

    public final String getName() {
        return this.name;
    }

    public UserItemVo(String uuid, String name, String email) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(email, "email");
        this.uuid = uuid;
        this.name = name;
        this.email = email;
    }

    /**
     * Users with the same uuid but a different name or email are not equal, since every field is
     * compared.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserItemVo)) {
            return false;
        }
        UserItemVo userItemVo = (UserItemVo) other;
        if (!Intrinsics.areEqual(this.uuid, userItemVo.uuid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, userItemVo.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, userItemVo.email)) {
            return false;
        }
        return true;
    }

    /**
     * No null branch is needed because the constructor rejects null for every field.
     */
    public int hashCode() {
        return (((this.uuid.hashCode() * 31) + this.name.hashCode()) * 31) + this.email.hashCode();
    }

    public String toString() {
        String str = this.uuid;
        String str2 = this.name;
        String str3 = this.email;
        StringBuilder sb = new StringBuilder();
        sb.append("UserItemVo(uuid=").append(str).append(", name=").append(str2).append(", email=").append(str3).append(")");
        return sb.toString();
    }
}
