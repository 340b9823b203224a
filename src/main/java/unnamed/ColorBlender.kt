package unnamed

import androidx.core.graphics.ColorUtils

/** Gives a colour another alpha. */
object ColorBlender {
    fun blend(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)
}
