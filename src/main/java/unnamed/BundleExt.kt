package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import org.parceler.Parcels
import tr.com.sysabex.data.ui.LabelItemVo

/** Reads a Parcelable with the typed call where the platform has it (API 33+). */
inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION") getParcelable(key)
    }

/** Sets a new arguments Bundle filled by block and returns the fragment. */
fun <T : Fragment> T.withArguments(block: Bundle.() -> Unit): T = apply { arguments = Bundle().apply(block) }

/** This value as the single parameter of a container definition. */
fun Any?.toParametersHolder(): ParametersHolder = parametersOf(this)

/** The label list that Parcels.wrap put into this Parcelable. */
@Suppress("UNCHECKED_CAST")
fun Parcelable.toLabelItems(): List<LabelItemVo> = Parcels.unwrap<Any>(this) as List<LabelItemVo>
