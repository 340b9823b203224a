/*
 * Lists the size ranges a search can be limited to, each paired with the string resource shown for
 * it. ANY comes first, then the three fixed ranges and CUSTOM, in the order getEntries returns
 * them.
 */
package tr.com.sysabex.data.ui;

import androidx.annotation.StringRes;

import com.sysabex.lifebox.business.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SearchFilterSizeType implements SearchFilterItem {
    ANY(R.string.business_app_search_filter_size_default),
    UP_TO_100_MB(R.string.business_app_search_filter_date_size_first_option),
    RANGE_IN_100_MB_AND_1_GB(R.string.business_app_search_filter_date_size_second_option),
    MORE_THAN_1_GB(R.string.business_app_search_filter_date_size_third_option),
    CUSTOM(R.string.business_app_search_filter_date_size_custom);

    private final static EnumEntries entries;
    @StringRes
    private final int stringRes;

    static {
        // Filled once at class load from values(), keeping declaration order.
        entries = EnumEntriesKt.enumEntries(values());
    }

    SearchFilterSizeType(@StringRes int stringRes) {
        this.stringRes = stringRes;
    }

    public static EnumEntries getEntries() {
        return SearchFilterSizeType.entries;
    }

    @Override
    public int getStringRes() {
        return this.stringRes;
    }
}
