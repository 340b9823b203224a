package unnamed

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Calls back when the soft keyboard opens or closes in an activity, seen as a change of the height
 * of its window's visible frame.
 */
class KeyboardStateObserver private constructor() {

    fun register(activity: Activity?, onChanged: () -> Unit): Registration {
        val root = activity!!.window.decorView
        val frame = Rect()
        var lastHeight = -1
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            root.getWindowVisibleDisplayFrame(frame)
            val height = frame.height()
            if (lastHeight != -1 && height != lastHeight) onChanged()
            lastHeight = height
        }
        root.viewTreeObserver.addOnGlobalLayoutListener(listener)
        return Registration(root, listener)
    }

    class Registration internal constructor(private val root: View, private val listener: ViewTreeObserver.OnGlobalLayoutListener) {
        fun unregister() {
            root.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }

    companion object {
        val instance = KeyboardStateObserver()
    }
}
