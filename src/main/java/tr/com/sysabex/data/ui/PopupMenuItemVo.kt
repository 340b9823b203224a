/*
 * Describes one popup menu entry by its menu id and resource ids. A Context passed to each getter
 * turns these into a drawable, a title, a title color and an optional icon tint. A bindable flag
 * records accessibility focus.
 */
package tr.com.sysabex.data.ui

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.sysabex.lifebox.business.R

import org.parceler.Parcel

import unnamed.DelegateFactory

@Parcel
@StabilityInferred(parameters = 0)
class PopupMenuItemVo(
    val menuItemId: Int,
    @StringRes val titleRes: Int,
    @DrawableRes val drawableRes: Int,
    @ColorRes val textColorRes: Int = R.color.file_action_menu_item_text_color,
    val showTopDivider: Boolean = false
) : BaseObservable() {

    @get:Bindable
    var isFocusedForAccessibility: Boolean by DelegateFactory.bindable(false, 62)

    fun getDrawable(context: Context): Drawable? {
        return ContextCompat.getDrawable(context, drawableRes)
    }

    fun getDrawableTintColor(context: Context): Int? {
        val colorId: Int?

        colorId = when (menuItemId) {
            R.id.popup_new_document_file_word, R.id.popup_new_document_file_cell, R.id.popup_new_document_file_slide -> null
            R.id.popup_delete_all_versions, R.id.popup_delete_profile_photo, R.id.menu_action_delete -> R.color.actionWarningOrError
            else -> R.color.baseActionIconColor
        }

        return if (colorId == null) null else ContextCompat.getColor(context, colorId)
    }

    fun getTitle(context: Context): String {
        return context.getString(titleRes)
    }

    fun getTitleTextColor(context: Context): Int {
        return ContextCompat.getColor(context, textColorRes)
    }
}
