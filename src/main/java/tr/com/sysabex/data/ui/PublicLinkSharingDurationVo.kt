/*
 * Wraps an optional share-link duration in hours and converts it both ways between hours and a
 * text code, and to a label string resource. The String constructor parses a code through the
 * companion's parseDuration, and toString turns hours back into a code through toDurationCode. The
 * init block derives the label and the custom flag from hours once, at construction. Null hours
 * mean no expiry, and any hours outside the fixed set count as custom.
 */
package tr.com.sysabex.data.ui

import androidx.annotation.StringRes
import com.sysabex.lifebox.business.R

class PublicLinkSharingDurationVo internal constructor(
    val hours: Long?
) {
    @StringRes
    val labelResId: Int
    val isCustomDuration: Boolean

    companion object {
        const val DURATION_ONE_HOUR: Long = 1
        const val DURATION_ONE_DAY: Long = 24
        const val DURATION_ONE_WEEK: Long = 24 * 7
        const val DURATION_ONE_MONTH: Long = 24 * 30 + 10
        const val DURATION_ONE_YEAR: Long = 24 * 365
        /**
         * Long.MAX_VALUE matches none of the fixed durations, so it maps to "CUSTOM" and sets
         * isCustomDuration.
         */
        const val DURATION_CUSTOM_DURATION = Long.MAX_VALUE
        private val DURATION_NO_DURATION: Nothing? = null

        /**
         * Turns a code into hours; for example "ONE_WEEK" gives 24 * 7 = 168, while both
         * "NO_EXPIRE" and any unknown code give null.
         */
        fun String.parseDuration() = when (this) {
            "ONE_HOUR" -> DURATION_ONE_HOUR
            "ONE_DAY" -> DURATION_ONE_DAY
            "ONE_WEEK" -> DURATION_ONE_WEEK
            "ONE_MONTH" -> DURATION_ONE_MONTH
            "ONE_YEAR" -> DURATION_ONE_YEAR
            "NO_EXPIRE" -> getNoDuration()
            else -> {
                null
            }
        }

        /**
         * Reverses parseDuration for the fixed set: null gives "NO_EXPIRE", and any other value,
         * such as 48 or DURATION_CUSTOM_DURATION, gives "CUSTOM".
         */
        fun toDurationCode(hours: Long?) = when (hours) {
            DURATION_ONE_HOUR -> "ONE_HOUR"
            DURATION_ONE_DAY -> "ONE_DAY"
            DURATION_ONE_WEEK -> "ONE_WEEK"
            DURATION_ONE_MONTH -> "ONE_MONTH"
            DURATION_ONE_YEAR -> "ONE_YEAR"
            getNoDuration() -> "NO_EXPIRE"
            else -> {
                // custom duration
                "CUSTOM"
            }
        }

        fun getNoDuration(): Long? = DURATION_NO_DURATION
    }

    init {
        // Null hours hit the getNoDuration() branch, so the no-duration label shows for both
        // "NO_EXPIRE" and unrecognized codes.
        labelResId = when (hours) {
            DURATION_ONE_HOUR -> R.string.business_app_private_share_share_duration_1_hour
            DURATION_ONE_DAY -> R.string.business_app_private_share_share_duration_1_day
            DURATION_ONE_WEEK -> R.string.business_app_private_share_share_duration_1_week
            DURATION_ONE_MONTH -> R.string.business_app_private_share_share_duration_1_month
            DURATION_ONE_YEAR -> R.string.business_app_private_share_share_duration_1_year
            getNoDuration() -> R.string.business_app_private_share_share_duration_no_duration
            else -> {
                // custom duration
                R.string.business_app_new_share_design_share_with_link_start_screen_custom_duration
            }
        }
        // True for any hours other than the five fixed values and null; for example 48 gives true.
        isCustomDuration =
            !(hours == DURATION_ONE_HOUR || hours == DURATION_ONE_DAY || hours == DURATION_ONE_WEEK || hours == DURATION_ONE_MONTH || hours == DURATION_ONE_YEAR || hours == getNoDuration())
    }

    internal constructor(duration: String) : this(duration.parseDuration())

    override fun toString() = toDurationCode(hours)

    /**
     * Two instances are equal exactly when their hours match, with null equal to null, which keeps
     * equals consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PublicLinkSharingDurationVo) {
            return false
        }
        val that = other as PublicLinkSharingDurationVo?
        if (hours == null) {
            if (that!!.hours != null) {
                return false
            }
        } else if (hours != that!!.hours) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return (hours?.hashCode() ?: 0)
    }
}
