/*
 * Name, surname and email of the session user. All three are nullable and read-only through
 * getters, and equality is by value across the three. Unlike UserEntity, every field is hashed
 * null-safely, so an instance with all fields null hashes to 0.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 0)
public final class UserSessionEntity {
    public static final int $stable = 8;
    private String name;
    private String surname;
    private String email;

    public final String getEmail() {
        return this.email;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSurname() {
        return this.surname;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserSessionEntity)) {
            return false;
        }
        UserSessionEntity userSessionEntity = (UserSessionEntity) obj;
        // The fields are compared in the order name, surname, email; the first mismatch returns
        // false.
        if (!Intrinsics.areEqual(this.name, userSessionEntity.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.surname, userSessionEntity.surname)) {
            return false;
        }
        if (Intrinsics.areEqual(this.email, userSessionEntity.email)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int nameHash;
        int surnameHash;
        String name = this.name;
        int emailHash = 0;
        if (name == null) {
            nameHash = 0;
        } else {
            nameHash = name.hashCode();
        }
        // The result is (nameHash*31 + surnameHash)*31 + emailHash. With only name set, to hash n,
        // this gives n*961. With only email set, to hash e, it gives e.
        int namePart = nameHash * 31;
        String surname = this.surname;
        if (surname == null) {
            surnameHash = 0;
        } else {
            surnameHash = surname.hashCode();
        }
        int afterSurname = (namePart + surnameHash) * 31;
        String email = this.email;
        if (email != null) {
            emailHash = email.hashCode();
        }
        return afterSurname + emailHash;
    }

    @Override
    public String toString() {
        String name = this.name;
        String surname = this.surname;
        String email = this.email;
        return "UserSessionEntity(name=" + name + ", surname=" + surname + ", email=" + email + ")";
    }
}
