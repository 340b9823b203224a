/*
 * Represents one member in a private-share list, with a fixed id, e-mail, optional name and type,
 * and a role held in a bindable delegate. getTitle picks the text to show for the member. The role
 * helpers map a role string to a tinted chip background, a text colour and a label. The helpers
 * take the role as a parameter rather than reading the property. They recognise "VIEWER", "OWNER"
 * and "EDITOR", and the label helper also recognises "VARYING". Other values fall back to a varies
 * colour or the viewer label.
 */
package tr.com.sysabex.data.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.content.ContextCompat;

import com.sysabex.lifebox.business.R;

import kotlin.reflect.KProperty;

import tr.com.sysabex.util.android.databinding.BaseBindableObservable;

import unnamed.KReflection;
import unnamed.MutablePropertyRef;
import unnamed.DrawableTintUtils;
import unnamed.Intrinsics;
import unnamed.PropertyDelegate;
import unnamed.DelegateFactory;

@StabilityInferred(parameters = 0)
public final class MemberItemPrivateShareVo extends BaseBindableObservable {
    static final KProperty[] $$delegatedProperties = {KReflection.getMutableProperty(new MutablePropertyRef(MemberItemPrivateShareVo.class, "role", "getRole()Ljava/lang/String;", 0))};
    public static final int $stable = 8;
    private final String email;
    private final String id;
    private final String name;
    /**
     * Created in the constructor from the role argument, and reads go through the delegate with
     * the binding id given there.
     */
    private final PropertyDelegate role$delegate;
    private final String type;

    public MemberItemPrivateShareVo(String id, String email, String role, String name, String type) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(role, "role");
        this.id = id;
        this.email = email;
        this.name = name;
        this.type = type;
        // The second argument is the binding id notified on change
        this.role$delegate = DelegateFactory.create(role, 137);
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getType() {
        return this.type;
    }

    public final String getRole() {
        return (String) this.role$delegate.getValue(this, $$delegatedProperties[0]);
    }

    // Falls back to the e-mail when no name is set
    public final String getTitle() {
        CharSequence currentName = this.name;
        // An empty name counts as absent too, so a member named "" shows the e-mail.
        return (currentName == null || currentName.length() == 0) ? this.email : this.name;
    }

    public final Drawable getRoleBackground(Context context, String role) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(role, "role");
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.bg_chips_item);
        // Throws if the chip drawable cannot be loaded, so the tint step always gets a drawable.
        Intrinsics.checkNotNull(drawable);
        int colorRes = R.color.chips_bg_color_varies;
        // Switching on hashCode and then checking equals means another string with a matching hash
        // still falls through to the default colour. For example, "OWNER" tints with
        // chips_bg_color_owner, and "VARYING" or any unknown role keeps chips_bg_color_varies.
        switch (role.hashCode()) {
            case -1763301870:
                if (role.equals("VIEWER")) {
                    colorRes = R.color.chips_bg_color_viewer;
                    break;
                }
                break;
            case 75627155:
                if (role.equals("OWNER")) {
                    colorRes = R.color.chips_bg_color_owner;
                    break;
                }
                break;
            case 2040468845:
                if (role.equals("EDITOR")) {
                    colorRes = R.color.chips_bg_color_editor;
                    break;
                }
                break;
        }
        return DrawableTintUtils.tintDrawable(drawable, context, colorRes);
    }

    /**
     * Uses the same three named roles as getRoleBackground, and every other value, including
     * "VARYING", gets chips_text_color_varies.
     */
    private final int getRoleTextColorRes(String role) {
        switch (role.hashCode()) {
            case -1763301870:
                if (role.equals("VIEWER")) {
                    return R.color.chips_text_color_viewer;
                }
                return R.color.chips_text_color_varies;
            case 75627155:
                if (role.equals("OWNER")) {
                    return R.color.chips_text_color_owner;
                }
                return R.color.chips_text_color_varies;
            case 2040468845:
                if (role.equals("EDITOR")) {
                    return R.color.chips_text_color_editor;
                }
                return R.color.chips_text_color_varies;
            default:
                return R.color.chips_text_color_varies;
        }
    }

    /**
     * Resolves the resource from getRoleTextColorRes to a colour int in the given context.
     */
    public final int getRoleTextColor(Context context, String role) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(role, "role");
        return ContextCompat.getColor(context, getRoleTextColorRes(role));
    }

    /**
     * Unlike the colour helpers, this one gives "VARYING" its own label. An empty or unknown role
     * keeps the viewer label.
     */
    public final String getRoleLabel(Context context, String role) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(role, "role");
        // Unknown roles use the viewer label
        int resId = R.string.business_app_new_share_design_first_opening_page_share_privately_role_near_arrow_viewer;
        switch (role.hashCode()) {
            case -1763301870:
                if (role.equals("VIEWER")) {
                    resId = R.string.business_app_new_share_design_first_opening_page_share_privately_role_near_arrow_viewer;
                }
                break;
            case 75627155:
                if (role.equals("OWNER")) {
                    resId = R.string.business_app_new_share_design_first_opening_page_share_privately_role_near_arrow_owner;
                }
                break;
            case 955252816:
                if (role.equals("VARYING")) {
                    resId = R.string.business_app_new_share_design_first_opening_page_share_privately_role_near_arrow_varies;
                }
                break;
            case 2040468845:
                if (role.equals("EDITOR")) {
                    resId = R.string.business_app_new_share_design_first_opening_page_share_privately_role_near_arrow_editor;
                }
                break;
            default:
                break;
        }
        // getString returns non-null for a valid resource id, and the check below only asserts
        // that.
        String label = context.getString(resId);
        Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
        return label;
    }
}
