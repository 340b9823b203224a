/*
 * Adds a role to the shared contact details and turns a role code into a localized label from the
 * private-share info strings.
 */
package tr.com.sysabex.data.ui;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.sysabex.lifebox.business.R;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 0)
public final class PrivateShareMemberInfoVo extends SharingContactInfoVo {
    public static final int $stable = 8;
    private String role;

    public PrivateShareMemberInfoVo(String surname, String name, String email, String role, String id) {
        // The superclass takes name, id, surname and email in that order, unlike this
        // constructor's surname-first order, so the arguments are rearranged here.
        super(name, id, surname, email);
        Intrinsics.checkNotNullParameter(role, "role");
        Intrinsics.checkNotNullParameter(id, "id");
        this.role = role;
    }

    public final String getRole() {
        return this.role;
    }

    /**
     * Labels the given role: OWNER, EDITOR and VARYING each get their own string, and every other
     * value, VIEWER included, falls through to private_share_info_role_3. Each hash comparison
     * only chooses which literal to test with equals, so another string with a matching hash still
     * reaches the default.
     */
    public final String getRoleLabel(Context context, String role) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(role, "role");
        int hashCode = role.hashCode();
        if (hashCode != 75627155) {
            if (hashCode != 955252816) {
                if (hashCode == 2040468845 && role.equals("EDITOR")) {
                    String label = context.getString(R.string.private_share_info_role_2);
                    Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                    return label;
                }
            } else if (role.equals("VARYING")) {
                String label = context.getString(R.string.private_share_info_role_4);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }
        } else if (role.equals("OWNER")) {
            String label = context.getString(R.string.private_share_info_role_1);
            Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
            return label;
        }
        String label = context.getString(R.string.private_share_info_role_3);
        Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
        return label;
    }
}
