package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/** Resolves strings, drawables and colours for view models, from the context it is given. */
class ResourcesResolver(private val context: Context) {

    fun getString(@StringRes id: Int): String = context.getString(id)

    fun getDrawable(@DrawableRes id: Int): Drawable = ContextCompat.getDrawable(context, id)!!

    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)
}
