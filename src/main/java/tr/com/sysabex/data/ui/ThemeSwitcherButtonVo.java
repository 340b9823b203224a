/*
 * Theme-mode button model that maps a type code to its label and icon resources once, in the
 * constructor, and keeps all three as read-only values.
 */
package tr.com.sysabex.data.ui;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.databinding.BaseObservable;

import com.sysabex.lifebox.business.R;

@StabilityInferred(parameters = 1)
public final class ThemeSwitcherButtonVo extends BaseObservable {
    public static final int $stable = 0;
    private final int iconResId;
    private final int textResId;
    private final int type;

    public final int getIconResId() {
        return this.iconResId;
    }

    public final int getTextResId() {
        return this.textResId;
    }

    public final int getType() {
        return this.type;
    }

    /**
     * Type -1 gives the default-mode text and icon, 0 dark and 1 light. Any other value throws
     * IllegalArgumentException from the first switch, before an icon is chosen, so no partly built
     * button exists. Both switches must list the same codes, or a code accepted by the first would
     * throw in the second.
     */
    public ThemeSwitcherButtonVo(int type) {
        this.type = type;
        switch (type) {
            case -1:
                this.textResId = R.string.business_app_mode_setting_default;
                break;
            case 0:
                this.textResId = R.string.business_app_mode_setting_dark;
                break;
            case 1:
                this.textResId = R.string.business_app_mode_setting_light;
                break;
            default:
                throw new IllegalArgumentException("Unknown button type: " + type);
        }
        switch (type) {
            case -1:
                this.iconResId = R.drawable.ic_theme_switcher_default;
                return;
            case 0:
                this.iconResId = R.drawable.ic_theme_switcher_dark;
                return;
            case 1:
                this.iconResId = R.drawable.ic_theme_switcher_light;
                return;
            default:
                throw new IllegalArgumentException("Unknown button type: " + type);
        }
    }
}
