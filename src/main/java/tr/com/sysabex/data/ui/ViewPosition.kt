package tr.com.sysabex.data.ui

import org.parceler.Parcel

/** A point on screen in pixels, e.g. the centre of the item a preview was opened from. */
@Parcel(Parcel.Serialization.BEAN)
data class ViewPosition(var x: Int = 0, var y: Int = 0)
