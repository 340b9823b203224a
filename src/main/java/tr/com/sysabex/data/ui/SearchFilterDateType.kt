/*
 * Lists the date ranges a search filter offers, from ALL_DATES through CUSTOM. Each entry carries
 * the string resource for its label, which getStringRes exposes through SearchFilterItem.
 * DATE_FORMAT is a day/month/year pattern with a four-digit year.
 */
package tr.com.sysabex.data.ui

import androidx.annotation.StringRes
import com.sysabex.lifebox.business.R

enum class SearchFilterDateType(
    @StringRes private val stringRes: Int
) : SearchFilterItem {
    ALL_DATES(
        stringRes = R.string.business_app_search_filter_date_default
    ),
    ONE_HOUR(
        stringRes = R.string.business_app_search_filter_date_one_hour
    ),
    ONE_DAY(
        stringRes = R.string.business_app_search_filter_date_one_day
    ),
    ONE_WEEK(
        stringRes = R.string.business_app_search_filter_date_one_week
    ),
    ONE_MONTH(
        stringRes = R.string.business_app_search_filter_date_one_month
    ),
    ONE_YEAR(
        stringRes = R.string.business_app_search_filter_date_one_year
    ),
    CUSTOM(
        stringRes = R.string.business_app_search_filter_date_custom
    );

    override fun getStringRes(): Int = stringRes

    companion object {
        const val DATE_FORMAT = "dd/MM/yyyy"
    }
}
