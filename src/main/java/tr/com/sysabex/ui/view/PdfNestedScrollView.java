/*
 * A NestedScrollView that handles touches only after setScrollEnabled(true). The flag starts false
 * and is cleared on each finger lift, so the caller must re-enable it for every gesture.
 */
package tr.com.sysabex.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.widget.NestedScrollView;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 0)
public final class PdfNestedScrollView extends NestedScrollView {

    private boolean scrollEnabled;

    public PdfNestedScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.g(context, "context");
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        Intrinsics.g(motionEvent, "ev");
        // The superclass still sees every event, keeping its gesture tracking current, even when
        // its result is discarded.
        boolean interceptTouchEvent = super.onInterceptTouchEvent(motionEvent);
        if (!scrollEnabled) {
            return false;
        }
        return interceptTouchEvent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.g(motionEvent, "ev");
        boolean touchEvent = super.onTouchEvent(motionEvent);
        // Clearing before the check means the lifting event itself is reported as unhandled.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            scrollEnabled = false;
        }
        if (!scrollEnabled) {
            return false;
        }
        return touchEvent;
    }

    public final void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }
}
