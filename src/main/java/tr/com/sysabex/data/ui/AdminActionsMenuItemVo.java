/*
 * Represents one admin actions menu entry identified by an integer type, with its label resource
 * chosen from that type. Only type 0 is accepted. Equality, hashing and the string form use the
 * type alone, so the label never affects comparisons.
 */
package tr.com.sysabex.data.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import com.sysabex.lifebox.business.R;

@StabilityInferred(parameters = 1)
public final class AdminActionsMenuItemVo {
    public static final int $stable = 0;
    private final int labelRes;
    private final int type;

    public AdminActionsMenuItemVo(int type) {
        this.type = type;
        // Any type other than 0 throws, so every constructed instance has type 0 and the user menu
        // item label.
        if (type != 0) {
            throw new IllegalArgumentException("Unknown admin action type: " + type);
        }
        this.labelRes = R.string.business_app_admin_actions_user_menu_item;
    }

    public final int getLabelRes() {
        return this.labelRes;
    }

    public final int getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdminActionsMenuItemVo)) {
            return false;
        }
        return this.type == ((AdminActionsMenuItemVo) obj).type;
    }

    @Override
    public int hashCode() {
        // The type itself is the hash, which matches equals comparing only the type.
        return this.type;
    }

    @Override
    public String toString() {
        return "AdminActionsMenuItemVo(type=" + this.type + ")";
    }
}
