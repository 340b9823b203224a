/*
 * Immutable breadcrumb entry that pairs a display name, returned through BreadcrumbPathItemVo,
 * with a fragment tag.
 */
package tr.com.sysabex.data.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class SettingsPathItemVo implements BreadcrumbPathItemVo {
    public static final int $stable = 0;
    private final String fragmentTag;
    private final String name;

    public SettingsPathItemVo(String name, String fragmentTag) {
        // Only fragmentTag is passed to Intrinsics.checkNotNullParameter; name is stored without that call.
        Intrinsics.checkNotNullParameter(fragmentTag, "fragmentTag");
        this.name = name;
        this.fragmentTag = fragmentTag;
    }

    /**
     * Returned as stored; the constructor rejects a null tag.
     */
    public final String getFragmentTag() {
        return this.fragmentTag;
    }

    @Override
    public String getName() {
        return this.name;
    }
}
