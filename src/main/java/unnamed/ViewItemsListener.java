/*
 * A listener interface with one callback, which receives a view, its item list and an animated
 * flag.
 */
package unnamed;

import android.view.View;

import java.util.List;

public interface ViewItemsListener extends BaseListener {

    void onItemsBound(View view, List items, boolean animated);
}
