/*
 * Holds the parent-folder list as a StateFlow, created once from the constructor's list and
 * exposed read-only. A null list is rejected, and nothing here emits a later state.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class FolderListViewModel extends ViewModel {
    private final StateFlow folders;

    public FolderListViewModel(List folderItems) {
        Intrinsics.checkNotNullParameter(folderItems, "folderItems");
        this.folders = StateFlowKt.MutableStateFlow(new ParentFoldersState(folderItems));
    }

    public final StateFlow<ParentFoldersState> getFolders() {
        return this.folders;
    }
}
