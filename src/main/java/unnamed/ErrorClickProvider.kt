package unnamed

import android.view.View

/** A screen that acts on the button of an error dialog. */
interface ErrorClickProvider {
    fun getErrorClickListener(throwable: Throwable): View.OnClickListener?
}
