package unnamed;

import android.view.View;

/** The boolean-to-visibility conversion that the bindings apply. */
public class VisibilityUtils {

    public static int toVisibility(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }
}
