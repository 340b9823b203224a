package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Presenter of the shared-files upload dialog: the files it maps and saves are queued at once as a
 * share action, and the queue's changes come back as the dialog's list.
 */
public final class UploadBottomSheetPresenter extends UploadFilesPresenter {

    @Override
    protected void onStart() {
        ((UploadBottomSheetView) getViewState()).showContent();
    }

    @Override
    protected void onUploadsReady(List uploadables, String accountId) {
        startFilesUpload(uploadables, accountId, true);
    }

    public final void onCloseRequested() {
        ((UploadBottomSheetView) getViewState()).showStopUploadsDialog(true);
    }

    public final void onStopDialogDismissed() {
        ((UploadBottomSheetView) getViewState()).showStopUploadsDialog(false);
    }

    public final void updateUploadQueue(List newUploadQueue, List oldItems) {
        convertUploadingFilesAndCalculateDiff(newUploadQueue, oldItems, Collections.emptyMap());
    }

    public final void renameUpload(long id, String name) {
        updateItemName(id, name);
    }

    /** Gives UploadBottomSheetDialogFragment its presenter (registered in MvpBindings). */
    public static final class Binding extends ItemProvider {
        @Override
        public List getItems() {
            return Collections.singletonList(new ValueBinding("presenter", ScopeType.LOCAL, null, UploadBottomSheetPresenter.class) {
                @Override
                public BasePresenter read(Object holder) {
                    return new UploadBottomSheetPresenter();
                }

                @Override
                public void write(Object holder, BasePresenter presenter) {
                    ((UploadBottomSheetDialogFragment) holder).presenter = (UploadBottomSheetPresenter) presenter;
                }
            });
        }
    }
}
