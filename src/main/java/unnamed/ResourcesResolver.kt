package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/** Resolves strings, drawables and colours for view models, from the context it is given. */
class ResourcesResolver(private val context: Context) {

    fun getString(@StringRes id: Int): String = context.getString(id)

    fun getDrawable(@DrawableRes id: Int): Drawable = ContextCompat.getDrawable(context, id)!!

    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    fun getFormattedString(@StringRes id: Int, vararg args: Any?): String = context.getString(id, *args)

    /** The plural form for the quantity, with the quantity as its argument. */
    fun getQuantityText(@PluralsRes stringId: Int, quantity: Int): String =
        context.resources.getQuantityString(stringId, quantity, quantity)

    fun getDimension(@DimenRes id: Int): Int = context.resources.getDimensionPixelSize(id)
}
