/*
 * Describes one bindable menu entry by its view id and title string resource, with top and bottom
 * divider flags and a mutable checked state. Callers resolve the title and typeface through a
 * Context at bind time. The checked state picks the medium font, and an unchecked entry gets the
 * regular one.
 */
package tr.com.sysabex.data.ui

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import com.sysabex.lifebox.business.R
import tr.com.sysabex.util.android.databinding.BaseBindableObservable

class AccessActionMenuItemVo(
        @IdRes val menuItemId: Int,
        @StringRes private val titleRes: Int,
        val showTopDivider: Boolean = false,
        private val showBottomDivider: Boolean = false
) : BaseBindableObservable() {

    var checked: Boolean = false

    fun getTypeface(context: Context): Typeface {
        return if (checked) {
            // The !! throws if the font resource cannot be loaded.
            ResourcesCompat.getFont(context,
                    R.font.gt_america_medium)!!
        } else {
            ResourcesCompat.getFont(context,
                    R.font.gt_america_regular)!!
        }
    }

    fun getShowBottomDivider(): Boolean {
        return showBottomDivider
    }

    fun getTitle(context: Context): String {
        return context.getString(titleRes)
    }
}
