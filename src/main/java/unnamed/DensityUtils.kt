package unnamed

import android.content.res.Resources
import kotlin.math.roundToInt

/** Converts density-independent pixels to the screen's pixels. */
object DensityUtils {
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}
