package unnamed

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.sysabex.lifebox.business.R

/** A plain error dialog with a title, a message and an OK button, over the fragment's activity. */
fun showErrorDialog(obj: Fragment, @StringRes title: Int, @StringRes message: Int) {
    obj.showErrorMessage(obj.getString(message), obj.getString(title))
}

fun Fragment.showErrorMessage(message: String, title: String = getString(R.string.error)) {
    AlertDialog.Builder(requireContext())
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}
