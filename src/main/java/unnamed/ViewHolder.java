/*
 * Interface for objects that expose the root View they hold.
 */
package unnamed;

import android.view.View;

public interface ViewHolder {
    public View getRootView();

}
