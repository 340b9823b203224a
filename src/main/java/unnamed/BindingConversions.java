package unnamed;

import android.view.View;

/** Conversions the data-binding layouts apply to bound values. */
public final class BindingConversions {
    private BindingConversions() {
    }

    /** true shows the view, false takes it out of the layout. */
    public static int toVisibility(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }
}
