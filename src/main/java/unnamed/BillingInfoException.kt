package unnamed

import androidx.annotation.StringRes

/** A billing or admin save that failed in part or in full; its message is a string resource. */
class BillingInfoException(@StringRes private val messageRes: Int) : Exception() {
    @StringRes
    fun errorMessage(): Int = messageRes
}
