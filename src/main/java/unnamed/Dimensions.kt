package unnamed

import android.content.res.Resources

/** This many dp in pixels of the device. */
val Int.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density
