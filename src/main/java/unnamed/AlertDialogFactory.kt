package unnamed

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * Builds the app's confirmation and message dialogs: an icon, an optional title, a message and up
 * to two buttons whose listeners get the button's view.
 */
class AlertDialogFactory(private val context: Context) {

    inner class Builder {
        private val builder = AlertDialog.Builder(context)

        fun setIcon(@DrawableRes iconRes: Int) = apply { builder.setIcon(iconRes) }

        fun setTitle(@StringRes titleRes: Int) = apply { builder.setTitle(titleRes) }

        fun setMessage(@StringRes messageRes: Int) = apply { builder.setMessage(messageRes) }

        fun setMessage(message: CharSequence?) = apply { builder.setMessage(message) }

        fun setPositiveButton(@StringRes textRes: Int, listener: ((View) -> Unit)?) =
            apply { builder.setPositiveButton(textRes, wrap(listener)) }

        fun setNegativeButton(@StringRes textRes: Int, listener: ((View) -> Unit)?) =
            apply { builder.setNegativeButton(textRes, wrap(listener)) }

        /** The main action, shown as the positive button. */
        fun setPrimaryButton(@StringRes textRes: Int, listener: ((View) -> Unit)?) = setPositiveButton(textRes, listener)

        /** The other action, shown as the negative button. */
        fun setSecondaryButton(@StringRes textRes: Int, listener: ((View) -> Unit)?) = setNegativeButton(textRes, listener)

        fun show(): AlertDialog = builder.show()

        private fun wrap(listener: ((View) -> Unit)?) = DialogInterface.OnClickListener { dialog, which ->
            val button = (dialog as AlertDialog).getButton(which)
            listener?.invoke(button)
        }
    }
}
