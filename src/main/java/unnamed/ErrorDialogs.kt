package unnamed

import android.view.Gravity
import androidx.fragment.app.Fragment
import com.sysabex.lifebox.business.R

/**
 * The app's error dialog from a screen: an icon, an optional title and a message resource (else
 * the given text, else the exception's message).
 */
fun Fragment.showErrorDetailsWithDefaults(
    drawableRes: Int,
    headerRes: Int? = null,
    descriptionRes: Int? = null,
    message: Int? = null,
    exception: Throwable? = null,
    text: String? = null,
) {
    AlertDialogHelper.showDetailedDialog(
        requireActivity(), headerRes, descriptionRes ?: message, text ?: exception?.message, drawableRes,
        Gravity.CENTER, null, {}, {}
    )
}

/** The app's error dialog with only a message resource. */
fun Fragment.showErrorDialogWithDefaults(messageRes: Int) {
    showErrorDetailsWithDefaults(R.drawable.ic_dialog_icon_error, R.string.error, messageRes)
}

/** The app's dialog for an error with no message of its own. */
fun Fragment.showGenericError() {
    showErrorDialogWithDefaults(R.string.temporary_error_occurred)
}

/** The app's error dialog with an icon, a title and an optional message resource. */
fun Fragment.showErrorDialogWithDetails(iconRes: Int, titleRes: Int, messageRes: Int? = null, throwable: Throwable? = null) {
    showErrorDetailsWithDefaults(iconRes, titleRes, messageRes, exception = throwable)
}
