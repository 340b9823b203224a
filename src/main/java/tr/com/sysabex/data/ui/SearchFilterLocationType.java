/*
 * Lists the places a search can be limited to, each tied to the string resource that labels it.
 * getStringRes returns that resource for display, and getEntries exposes the constants in
 * declaration order, starting with ALL.
 */
package tr.com.sysabex.data.ui;

import androidx.annotation.StringRes;

import com.sysabex.lifebox.business.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SearchFilterLocationType implements SearchFilterItem {
    ALL(R.string.business_app_search_filter_location_default),
    CURRENT_FOLDER(R.string.business_app_search_filter_location_current_folder),
    MY_DISK(R.string.business_app_mydisk_page_title),
    SHARED_WITH_ME(R.string.private_share_shared_with_me_tab),
    PUBLIC_DISK(R.string.business_app_sharedarea_page_title),
    TRASH_BIN(R.string.business_app_trash_bin_page_title);

    /**
     * Built once from values() when the class loads, so every caller shares the same list.
     */
    private final static EnumEntries entries;
    @StringRes
    private final int stringRes;

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }

    SearchFilterLocationType(@StringRes int stringRes) {
        this.stringRes = stringRes;
    }

    public static EnumEntries getEntries() {
        return SearchFilterLocationType.entries;
    }

    @Override
    public int getStringRes() {
        return this.stringRes;
    }
}
