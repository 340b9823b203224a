/*
 * Holds one user row for an admin list: an account UUID, an email and a combined name and surname.
 * The email doubles as the label reported through Labeled. All three inputs are null-checked in
 * the constructor and never change. Equality and hashing use the three inputs but not the label,
 * which always equals the email anyway.
 */
package tr.com.sysabex.data.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;
import unnamed.Labeled;

@StabilityInferred(parameters = 1)
public final class AdminUserItemVo implements Labeled {
    public static final int $stable = 0;

    private final String email;

    private final String label;

    private final String nameAndSurname;

    private final String userAccountUuid;

    public AdminUserItemVo(String userAccountUuid, String email, String nameAndSurname) {
        Intrinsics.checkNotNullParameter(userAccountUuid, "userAccountUuid");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(nameAndSurname, "nameAndSurname");
        this.userAccountUuid = userAccountUuid;
        this.email = email;
        this.nameAndSurname = nameAndSurname;
        // The label is the same reference as email, so getLabel returns the email; there is no
        // separate email getter.
        this.label = email;
    }

    public final String getNameAndSurname() {
        return this.nameAndSurname;
    }

    public final String getUserAccountUuid() {
        return this.userAccountUuid;
    }

    @Override
    public String getLabel() {
        return this.label;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AdminUserItemVo) {
            AdminUserItemVo adminUserItemVo = (AdminUserItemVo) obj;
            // UUID, email and name must all match; a null or non-AdminUserItemVo argument falls
            // through to false.
            if (Intrinsics.areEqual(this.userAccountUuid, adminUserItemVo.userAccountUuid) && Intrinsics.areEqual(this.email, adminUserItemVo.email) && Intrinsics.areEqual(this.nameAndSurname, adminUserItemVo.nameAndSurname)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the three hashes with the usual 31 multiplier, in the same field order as
        // equals; int overflow simply wraps.
        return (((this.userAccountUuid.hashCode() * 31) + this.email.hashCode()) * 31) + this.nameAndSurname.hashCode();
    }

    @Override
    public String toString() {
        return "AdminUserItemVo(userAccountUuid=" + this.userAccountUuid + ", email=" + this.email + ", nameAndSurname=" + this.nameAndSurname + ")";
    }
}
