package unnamed

import android.os.Parcelable
import org.parceler.Parcels

/** Wraps a @Parcel model for an intent extra or a bundle. */
fun Any.wrap(): Parcelable = Parcels.wrap(this)

/** Reads back a model that wrap() put in; null stays null. */
fun <T> Parcelable?.unwrap(): T? = Parcels.unwrap<T>(this)
