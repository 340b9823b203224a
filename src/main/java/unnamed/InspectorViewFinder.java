/*
 * Each lookup returns null whatever the argument, so callers must handle a null result.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.ViewRootForInspector;

/**
 * Default lookups for a {@link ViewRootForInspector}; neither a compose view nor a view is provided.
 */
public abstract class InspectorViewFinder {

    public static AbstractComposeView findComposeView(ViewRootForInspector viewRootForInspector) {
        return null;
    }

    public static View findView(ViewRootForInspector viewRootForInspector) {
        return null;
    }

    /**
     * Delegates instead of returning null directly, so a change to findComposeView changes this
     * result too.
     */
    public static AbstractComposeView defaultComposeView(ViewRootForInspector viewRootForInspector) {
        return findComposeView(viewRootForInspector);
    }

    public static View defaultView(ViewRootForInspector viewRootForInspector) {
        return findView(viewRootForInspector);
    }
}
