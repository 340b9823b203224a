/*
 * SuggestedItemPrivateShareVo is a suggested share recipient with a bindable role. Its helpers
 * turn a role string into chip styling: a text colour, a tinted chip background and a close icon
 * tinted to match the text.
 */
package tr.com.sysabex.data.ui

import android.content.Context
import androidx.core.content.ContextCompat
import com.sysabex.lifebox.business.R
import unnamed.bindable
import unnamed.tintDrawable

class SuggestedItemPrivateShareVo(
    val id: String,
    val name: String?,
    val email: String,
    val shareType: String?,
    role: String = "EDITOR",
) : BaseSuggestedItemPrivateShareVo(1) {

    /**
     * The value starts from the constructor argument, which defaults to "EDITOR".
     */
    var role: String by bindable(role, 137)

    private fun getRoleTextColor(role: String): Int = when (role) {
        "VIEWER" -> R.color.chips_text_color_viewer
        "EDITOR" -> R.color.chips_text_color_editor
        "OWNER" -> R.color.chips_text_color_owner
        else -> R.color.chips_text_color_varies
    }

    /**
     * These helpers read their role parameter, not the role property, so the caller decides which
     * role is drawn.
     */
    fun getRoleBackground(context: Context, role: String) = ContextCompat.getDrawable(context, R.drawable.bg_chips_item)!!.tintDrawable(
        context,
        when (role) {
            "VIEWER" -> R.color.chips_bg_color_viewer
            "EDITOR" -> R.color.chips_bg_color_editor
            "OWNER" -> R.color.chips_bg_color_owner
            else -> R.color.chips_bg_color_varies
        }
    )

    fun getRoleCloseIcon(context: Context, role: String) = ContextCompat.getDrawable(context, R.drawable.ic_close)!!.tintDrawable(
        context,
        getRoleTextColor(role)
    )

    fun getRoleTextColorValue(context: Context, role: String) = ContextCompat.getColor(context, getRoleTextColor(role))

    /**
     * There is no trimming here, so an email of only spaces counts as present.
     */
    fun hasEmail() = email.isNotEmpty()

    /**
     * shareType and role are left out of this text.
     */
    override fun toString(): String = "id=$id, name=$name, email=$email"
}
