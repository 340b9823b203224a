/*
 * SharingContactInfoVo holds a sharing contact's email, id, name and type, and derives display
 * values from them. It picks a tinted avatar background and a text colour from a role string, and
 * builds a short initials label. Its @Parcel annotation pairs it with the generated wrapper, which
 * carries only the four constructor fields. defaultDrawableBg is not part of that layout.
 */
package tr.com.sysabex.data.ui

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import com.sysabex.lifebox.business.R
import org.parceler.Parcel
import unnamed.tintDrawable
import java.util.Locale

@Parcel
open class SharingContactInfoVo(
    var email: String?,
    var id: String,
    var userName: String? = null,
    var userType: String? = null
) : BaseObservable() {

    private val defaultDrawableBg: Int = R.drawable.ic_default_avatar_bg

    /**
     * Role matching is exact and case-sensitive, so "editor" gets the varies colour. The same
     * four-way choice is repeated for text colours in getItemTintColor.
     */
    fun getItemBackground(context: Context, role: String): Drawable =
        ContextCompat.getDrawable(context, defaultDrawableBg)!!.tintDrawable(
            context,
            when (role) {
                "EDITOR" -> R.color.chips_bg_color_editor
                "VIEWER" -> R.color.chips_bg_color_viewer
                "OWNER" -> R.color.chips_bg_color_owner
                else -> R.color.chips_bg_color_varies
            }
        )

    /**
     * Returns a colour resource id, not a colour. getItemTextColor resolves it through the
     * context.
     */
    private fun getItemTintColor(role: String): Int = when (role) {
        "EDITOR" -> R.color.chips_text_color_editor
        "VIEWER" -> R.color.chips_text_color_viewer
        "OWNER" -> R.color.chips_text_color_owner
        else -> R.color.chips_text_color_varies
    }

    fun getItemTextColor(context: Context, role: String) =
        ContextCompat.getColor(context, getItemTintColor(role))

    // Initials from the first two words of the user name, or two characters of the email when no name is set
    fun getUsernameLabel(): String {
        var char: String? = null
        if (userName.isNullOrEmpty()) {
            val lastTwoCharsOfEmail = email.orEmpty().takeLast(2)
            char = lastTwoCharsOfEmail.uppercase(Locale.ROOT)
        } else {
            // Words are split on single spaces, so "Ada Lovelace" gives "AL". A one-word name
            // keeps the whole trimmed userName as n1.
            val textArray = userName!!.trim().split(" ")
            // A name made only of spaces trims to "", so n1 is empty, n2 is null and the label
            // comes out as "". A double space splits "Ada  Lovelace" into "Ada", "" and
            // "Lovelace", so n2 is empty and only "A" is used.
            var n1 = textArray[0]
            var n2: String? = null

            if (textArray.size > 1) {
                n1 = textArray[0]
                n2 = textArray[1]
            }

            if (!n1.isNullOrEmpty() && !n2.isNullOrEmpty()) {
                char = "${n1[0]}${n2[0]}"
            } else if (!n1.isNullOrEmpty()) {
                char = n1[0].toString()
            } else if (!n2.isNullOrEmpty()) {
                char = n2[0].toString()
            }
            // Locale.ROOT keeps the case mapping the same whatever the device locale is, so "ada"
            // always gives "A".
            char = char.orEmpty().uppercase(Locale.ROOT)
        }
        return char
    }

     /**
      * Checks the argument, not the email field. An email of only whitespace counts as absent.
      */
     fun showEmail(email: String) = email.trim().isNotEmpty()
}
