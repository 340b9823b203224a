/*
 * Pairs a contact email with a CRM contact account id string. Both are readable through getters
 * and both take part in equals, hashCode and toString.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class ContactEntity {
    public static final int $stable = 0;
    private String email;
    private String dssCrmContactAccountId;

    public final String getDssCrmContactAccountId() {
        return this.dssCrmContactAccountId;
    }

    public final String getEmail() {
        return this.email;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ContactEntity)) return false;
        ContactEntity that = (ContactEntity) other;
        // Intrinsics.areEqual makes the comparison null-safe, so two contacts with equal emails
        // and equal ids match regardless of instance identity.
        if (!Intrinsics.areEqual(this.email, that.email)) return false;
        if (!Intrinsics.areEqual(this.dssCrmContactAccountId, that.dssCrmContactAccountId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The two string hashes combine as h(email) * 31 + h(id); e.g. email "a" and id "b" give
        // 97 * 31 + 98 = 3105.
        int result = this.email.hashCode();
        result = result * 31 + this.dssCrmContactAccountId.hashCode();
        return result;
    }

    public String toString() {
        return "ContactEntity(email=" + this.email + ", dssCrmContactAccountId=" + this.dssCrmContactAccountId + ")";
    }
}
