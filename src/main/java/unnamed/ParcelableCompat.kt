package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

/** The bundle's Parcelable under key, read with the typed call where the platform has it. */
inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelable(key)
    }
