/*
 * Lists the selectable launcher icons. Each entry pairs the fully qualified name of a startup
 * activity with its mipmap icon resource.
 */
package unnamed;

import androidx.annotation.DrawableRes;

import com.sysabex.lifebox.business.R;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LauncherIcon {
    DEFAULT("tr.com.sysabex.ui.startup.SplashActivity", R.mipmap.ic_launcher),
    ICON_1("tr.com.sysabex.ui.startup.SplashActivityIcon1", R.mipmap.ic_launcher_icon_1),
    ICON_2("tr.com.sysabex.ui.startup.SplashActivityIcon2", R.mipmap.ic_launcher_icon_2);

    /**
     * Built once from values(), so getEntries returns the same list on every call, in declaration
     * order with DEFAULT first.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String activityName;
    @DrawableRes
    private final int iconRes;

    private LauncherIcon(String activityName, @DrawableRes int iconRes) {
        this.activityName = activityName;
        this.iconRes = iconRes;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getActivityName() {
        return this.activityName;
    }

    public final int getIconRes() {
        return this.iconRes;
    }
}
