package unnamed;

import tr.com.sysabex.data.ui.BaseFileItemVo;

public interface FileActionListener2 extends ViewCallback {
    void onItemRemoved(int i);

    boolean isSelectionEnabled();

    boolean isItemSelectable(int i);

    void onFileItemUpdated(BaseFileItemVo baseFileItemVo, int i, boolean z);

    void onRefresh();
}
