package unnamed

import android.view.View

/** Shows the error dialog of the screen: its icon, title and message. */
fun ProgressListener.show(backgroundImageId: Int, titleId: Int, message: Int? = null, errorMessage: String? = null, throwable: Throwable? = null) =
    onUpdate(titleId, message, errorMessage, backgroundImageId, View.GONE, null, throwable)
