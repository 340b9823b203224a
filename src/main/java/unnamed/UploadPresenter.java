/*
 * Presenter that turns picked URIs into upload items, starts their upload, and reports results and
 * errors to an UploadView. uploadUris maps the URIs on the IO scheduler and passes the items to
 * onUploadsReady on the observe scheduler, which shows them. startFilesUpload first registers the
 * items, then enqueues them through the upload queue manager, and reports only failures.
 */
package unnamed;

import java.util.List;
import io.reactivex.rxjava3.core.Completable;

public final class UploadPresenter extends UploadFilesPresenter implements KoinComponent {

    public static final UploadQueueManager getUploadHelper(UploadPresenter presenter) {
        // Returns the presenter's upload queue manager; startFilesUpload reaches the manager
        // through this method.
        return presenter.getFileUploadManager();
    }

    @Override
    protected void onUploadsReady(List items, String accountUuid) {
        ((UploadView) getViewState()).showUploads(items, accountUuid);
    }

    public final void hideLoading() {
        ((UploadView) getViewState()).showLoading(false);
    }

    public final void refreshViewState() {
        // mask 1 leaves the flag at its default value
        UploadViewDefaults.showLoading$default((UploadView) getViewState(), false, 1, null);
    }

    @Override
    public void startFilesUpload(List itemsToUpload, String accountUuid, boolean showProgress) {
        // mask 2 leaves the second argument at its default value
        Completable upload = addItemsForUpload(itemsToUpload, false)
                .flatMapCompletable(files ->
                        getUploadHelper(this)
                                .enqueueUploads(itemsToUpload, accountUuid, showProgress)
                                .subscribeOn(getObserveDependency())
                );
        UploadView view = (UploadView) getViewState();
        // Completion is ignored. An error from either registering or enqueueing goes to showError
        // on the view captured above.
        upload.subscribe(() -> {
        }, error -> view.showError((Throwable) error));
    }

    @Override
    public void uploadUris(List uris, String path, String accountUuid, List fileNames) {
        // A null account falls back to the stored session account, and that same value is later
        // handed to onUploadsReady.
        final String resolvedAccountUuid = accountUuid != null ? accountUuid : getUserSessionStorage().getAccountUuid();

        mapUrisToUploads(uris, path, resolvedAccountUuid, fileNames)
                .subscribeOn(getIoDependency())
                .observeOn(getObserveDependency())
                .subscribe(itemsToUpload -> onUploadsReady((List) itemsToUpload, resolvedAccountUuid)
                        , error -> ((UploadView) getViewState()).showError((Throwable) error));
    }
}
