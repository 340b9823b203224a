/*
 * Callbacks a view supplies for removing an item, answering selection questions, reporting item
 * updates and refreshing.
 */
package unnamed;

import tr.com.sysabex.data.ui.BaseFileItemVo;

public interface FileActionListener2 extends ViewCallback {
    void onItemRemoved(int position);

    boolean isSelectionEnabled();

    boolean isItemSelectable(int position);

    void onFileItemUpdated(BaseFileItemVo baseFileItemVo, int actionId, boolean z);

    void onRefresh();
}
