/*
 * FileActionItemVo is one action entry: an id, a title, icon and title-colour resources, and
 * divider flags. The defaults give the standard title colour and no dividers.
 */
package tr.com.sysabex.data.ui.fileactionsbottomsheet

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.sysabex.lifebox.business.R
import org.parceler.Parcel

@Parcel
data class FileActionItemVo(
    val itemId: Int,
    val title: String,
    @DrawableRes val iconRes: Int,
    @ColorRes val titleColorRes: Int = R.color.file_action_menu_item_text_color,
    val showTopDivider: Boolean = false,
    val showBottomDivider: Boolean = false
)
