package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Runs [onTouchListener] once per tap (on the finger lifting) and takes the whole gesture, so the
 * view's own touch handling does not act on it as well.
 */
class OnTouchListenerWrapper(private val onTouchListener: () -> Unit) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            onTouchListener()
        }
        return true
    }
}
