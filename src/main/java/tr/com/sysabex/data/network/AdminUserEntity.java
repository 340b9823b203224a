/*
 * Read-only value object for an admin user's account uuid, email, name and surname, each exposed
 * by a getter. Nothing in the class assigns the fields, so an instance built with the default
 * constructor holds four nulls. equals and hashCode handle null in every field.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class AdminUserEntity {
    public static final int $stable = 0;
    private String userAccountUuid;
    private String email;
    private String name;
    private String surname;

    public final String getEmail() {
        return this.email;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSurname() {
        return this.surname;
    }

    public final String getUserAccountUuid() {
        return this.userAccountUuid;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AdminUserEntity)) return false;
        AdminUserEntity that = (AdminUserEntity) other;
        // Each field is compared with Intrinsics.areEqual, so a null in one instance matches only
        // a null in the other.
        if (!Intrinsics.areEqual(this.userAccountUuid, that.userAccountUuid)) return false;
        if (!Intrinsics.areEqual(this.email, that.email)) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.surname, that.surname)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Null fields add 0; e.g. userAccountUuid "a" with the other three null gives ((97 * 31 +
        // 0) * 31 + 0) * 31 + 0 = 2889727.
        int result = this.userAccountUuid == null ? 0 : this.userAccountUuid.hashCode();
        result = result * 31 + (this.email == null ? 0 : this.email.hashCode());
        result = result * 31 + (this.name == null ? 0 : this.name.hashCode());
        result = result * 31 + (this.surname == null ? 0 : this.surname.hashCode());
        return result;
    }

    public String toString() {
        return "AdminUserEntity(userAccountUuid=" + this.userAccountUuid + ", email=" + this.email + ", name=" + this.name + ", surname=" + this.surname + ")";
    }
}
