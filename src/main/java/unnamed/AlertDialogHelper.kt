package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.sysabex.lifebox.business.R
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * The app's dialogs: the busy dialog of a screen and its error dialogs.
 */
object AlertDialogHelper {
    /** Callers reach the object through instance. */
    @JvmField
    val instance: AlertDialogHelper = this

    private val busyDialogs = WeakHashMap<Activity, WeakReference<Dialog>>()

    fun showDialog(activity: Activity) {
        if (busyDialogs[activity]?.get()?.isShowing == true) return
        busyDialogs[activity] = WeakReference(AlertDialog.Builder(activity)
            .setView(ProgressBar(activity))
            .setCancelable(false)
            .show())
    }

    fun dismissDialog(activity: Activity) {
        busyDialogs.remove(activity)?.get()?.dismiss()
    }

    /** Offers a launcher icon: the dialog shows it, and its OK button is handed to the listener. */
    fun showIconDialog(context: Context, iconRes: Int, listener: (View) -> Unit) {
        val dialog = AlertDialog.Builder(context)
            .setIcon(iconRes)
            .setMessage(R.string.business_app_change_icon_message)
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(android.R.string.cancel, null)
            .show()
        val button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        button.setOnClickListener {
            listener(button)
            dialog.dismiss()
        }
    }

    fun show(context: Context, title: Int, message: Int, buttonTitle: Int, listener: (View?) -> Unit) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(buttonTitle) { _, _ -> listener(null) }
            .show()
    }

    /** The storage-full dialog: the administrator's address and the way to my disk; its closing goes to the listener. */
    fun showEmailErrorDialog(activity: Activity, adminEmail: String, listener: (View?) -> Unit) {
        QuotaFullDialog(activity, adminEmail).apply { setOnDismissListener { listener(null) } }.show()
    }

    fun showRetryDialog(activity: Activity, listener: (View?) -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.error)
            .setMessage(R.string.temporary_error_occurred)
            .setPositiveButton(R.string.retry) { _, _ -> listener(null) }
            .show()
    }

    /** The error dialog: icon, title and the message (a resource, else the given text). */
    fun showDetailedDialog(
        activity: Activity,
        title: Int?,
        message: Int?,
        explicitMessage: String?,
        backgroundImageId: Int?,
        alignGravity: Int,
        appUrlId: Int?,
        okListener: (View?) -> Unit,
        closeListener: (View?) -> Unit
    ): AlertDialog {
        val builder = AlertDialog.Builder(activity)
            .setPositiveButton(android.R.string.ok) { _, _ -> okListener(null) }
            .setOnCancelListener { closeListener(null) }
        title?.let { builder.setTitle(it) }
        backgroundImageId?.let { builder.setIcon(it) }
        if (message != null) builder.setMessage(message) else builder.setMessage(explicitMessage)
        return builder.show()
    }
}
