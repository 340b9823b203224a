package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

/** The Parcelable under key, through the typed getter where the platform has it (API 33). */
@Suppress("DEPRECATION")
inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= 33) getParcelable(key, T::class.java) else getParcelable(key)
