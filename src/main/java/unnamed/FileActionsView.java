/*
 * Callbacks a file-actions screen provides: loading, file clicks, selection state, opening a file
 * by URL, and showing errors or messages.
 */
package unnamed;

import tr.com.sysabex.data.ui.BaseFileItemVo;

public interface FileActionsView extends BaseListener {
    void hideLoading();

    void onFileClicked(BaseFileItemVo item);

    void onSelectionCleared();

    void openFile(String url, boolean isReadOnly, int checkReason, String mimeType);

    void setSelectionMode(boolean selectionMode);

    void showError(String message);

    void showMessage(String message);
}
