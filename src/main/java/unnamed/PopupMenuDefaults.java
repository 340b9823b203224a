/*
 * Forwards to onItemsBound, where mask bit 1 replaces the view with null, bit 2 replaces the list
 * with null and bit 4 forces enabled to true; a non-null marker throws
 * UnsupportedOperationException.
 */
package unnamed;

import android.view.View;

import java.util.List;

abstract public class PopupMenuDefaults {
    public static void onItemsBoundDefault(ViewItemsListener listener, View view, List list, boolean enabled, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showLabelFilterPopupMenu");
        }

        listener.onItemsBound((mask & 1) != 0 ? null : view, (mask & 2) != 0 ? null : list, (mask & 4) != 0 ? true : enabled);
    }
}
