/*
 * Mutable holder that pairs a SharingContactInfoVo with an int permissions value and a role
 * string. SharingContactVo$$Parcelable reads these through the getters when writing and rebuilds
 * the object through the three-argument constructor when reading.
 */
package tr.com.sysabex.data.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import org.parceler.Parcel;

import kotlin.jvm.internal.Intrinsics;

@Parcel
@StabilityInferred(parameters = 0)
public final class SharingContactVo {
    public static final int $stable = 8;

    private SharingContactInfoVo info;
    private int permissions;
    private String role;

    public SharingContactVo(SharingContactInfoVo info, int permissions, String role) {
        // info and role go through Intrinsics.checkNotNullParameter here and again in their setters. permissions has no such
        // call.
        Intrinsics.checkNotNullParameter(info, "info");
        Intrinsics.checkNotNullParameter(role, "role");
        this.info = info;
        this.permissions = permissions;
        this.role = role;
    }

    public final SharingContactInfoVo getInfo() {
        return this.info;
    }

    public final int getPermissions() {
        return this.permissions;
    }

    public final String getRole() {
        return this.role;
    }

    public final void setInfo(SharingContactInfoVo sharingContactInfoVo) {
        // Passing null throws, and the exception names the parameter "<set-?>".
        Intrinsics.checkNotNullParameter(sharingContactInfoVo, "<set-?>");
        this.info = sharingContactInfoVo;
    }

    /**
     * Any int is accepted; no range or flag check is made.
     */
    public final void setPermissions(int permissions) {
        this.permissions = permissions;
    }

    public final void setRole(String role) {
        Intrinsics.checkNotNullParameter(role, "<set-?>");
        this.role = role;
    }
}
