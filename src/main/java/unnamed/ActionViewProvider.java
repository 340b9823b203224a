package unnamed;

import android.view.View;

/**
 * A list row with a view that anchors its popup (the three-dots button, the sort text); its callers read it
 * as the row's actionView.
 */
public interface ActionViewProvider {
    View getActionView();
}
