/*
 * Immutable usage row pairing a title resource and an icon resource with a ready-made count text.
 */
package tr.com.sysabex.data.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class UsageItemVo {
    public static final int $stable = 0;
    private final String countText;
    private final int iconRes;
    private final int titleRes;

    public final String getCountText() {
        return this.countText;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    /**
     * countText must be non-null; the two resource ids are stored without any check.
     */
    public UsageItemVo(int titleRes, String countText, int iconRes) {
        Intrinsics.checkNotNullParameter(countText, "countText");
        this.titleRes = titleRes;
        this.countText = countText;
        this.iconRes = iconRes;
    }
}
