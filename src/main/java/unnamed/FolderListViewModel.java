package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.List;

public final class FolderListViewModel extends ViewModel {
    private final ValueHolder folders;

    public FolderListViewModel(List folderItems) {
        Intrinsics.checkNotNullParameter(folderItems, "folderItems");
        // folderItems must be non-null. getFolders always returns this same holder instance.
        this.folders = LazyInitializer.create(new ParentFoldersState(folderItems));
    }

    public final ValueHolder getFolders() {
        return this.folders;
    }
}
