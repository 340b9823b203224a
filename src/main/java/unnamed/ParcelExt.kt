package unnamed

import android.os.Parcelable
import org.parceler.Parcels

/** This value object wrapped in its generated Parcelable; null stays null. */
fun Any?.toParcelable(): Parcelable? = Parcels.wrap(this)

/** The value object that toParcelable wrapped; null stays null. */
fun Parcelable?.toVoObject(): Any? = Parcels.unwrap<Any>(this)
