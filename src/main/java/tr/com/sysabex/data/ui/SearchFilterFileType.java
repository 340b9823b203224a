/*
 * Enumerates the file types a search filter can offer, each carrying a string resource for its
 * title and a drawable for its icon. getStringRes satisfies SearchFilterItem, so these constants
 * can sit beside other filter items.
 */
package tr.com.sysabex.data.ui;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.sysabex.lifebox.business.R;

/**
 * File type options for the search filter, each with a title and an icon.
 */
public enum SearchFilterFileType implements SearchFilterItem {
    /**
     * values() returns the constants in this declaration order.
     */
    FOLDERS(R.string.business_app_search_filter_type_folder, R.drawable.ic_file_folder),
    /**
     * Office documents use the generic unknown-file icon rather than a type-specific one.
     */
    OFFICE_DOCUMENTS(R.string.business_app_search_filter_type_office, R.drawable.ic_file_unknown),
    DOCUMENTS(R.string.business_app_search_filter_type_doc, R.drawable.ic_file_doc),
    SPREADSHEETS(R.string.business_app_search_filter_type_spreadsheet, R.drawable.ic_file_sheets),
    PRESENTATIONS(R.string.business_app_search_filter_type_presentations, R.drawable.ic_file_slides),
    AUDIOS(R.string.business_app_search_filter_type_audio, R.drawable.ic_file_audio),
    PHOTOS(R.string.business_app_search_filter_type_photo, R.drawable.ic_file_image),
    VIDEOS(R.string.business_app_search_filter_type_video, R.drawable.ic_file_video);

    private final int stringRes;
    private final int iconRes;

    /**
     * The annotations mark which resource kind each int must hold.
     */
    SearchFilterFileType(@StringRes int stringRes, @DrawableRes int iconRes) {
        this.stringRes = stringRes;
        this.iconRes = iconRes;
    }

    @Override
    public int getStringRes() {
        return stringRes;
    }

    public final int getIconRes() {
        return iconRes;
    }
}
