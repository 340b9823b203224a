/*
 * Each setter rewrites one relative side and reads the other three back from the view. Calls for
 * different sides therefore add up instead of resetting one another.
 */
package unnamed;

import android.view.View;

/** Sets one side's padding of a view, keeping the others. */
public final class PaddingBindingAdapters {
    private PaddingBindingAdapters() {
    }

    /**
     * Works with start and end rather than left and right, so in a right-to-left layout the start
     * is the right edge.
     */
    public static void setPaddingStart(View view, int padding) {
        view.setPaddingRelative(padding, view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
    }

    public static void setPaddingEnd(View view, int padding) {
        view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(), padding, view.getPaddingBottom());
    }

    public static void setPaddingTop(View view, int padding) {
        view.setPaddingRelative(view.getPaddingStart(), padding, view.getPaddingEnd(), view.getPaddingBottom());
    }
}
