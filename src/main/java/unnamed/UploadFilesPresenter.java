package unnamed;

import android.util.Pair;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.UserSessionStorage;
import tr.com.sysabex.data.ui.upload.BottomSheetItemVo;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import kotlin.Unit;
import kotlin.Lazy;

/*
 * Upload files presenter.
 *
 * Maps uris into uploads, hands items to the upload queue
 * and keeps the uploading files list of the view up to date.
 */
public abstract class UploadFilesPresenter
        extends FileListDiffer
        implements KoinComponent {

    /**
     * The upload config, session storage, repository and queue manager are each looked up in Koin
     * only when their getter is first used, through the lambda given to LazyUtils.lazy.
     */
    private final Lazy uploadConfig =
            LazyUtils.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new ScreenQueue(this, null, null));

    private final Lazy userSessionStorage =
            LazyUtils.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(),
                    new ChromeThumb(this, null, null));

    private final Lazy syncRepository =
            LazyUtils.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(),
                    new Stamp(this, null, null));

    /**
     * Holds the subscription of the latest diff computation, so a new computation can dispose the
     * previous one before it starts.
     */
    private Disposable disposable;

    private final Lazy fileUploadManager =
            LazyUtils.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(),
                    new Dparser(this, null, null));

    /**
     * Receives the items once they have been saved for upload, together with the account id
     * resolved in uploadUris.
     */
    protected abstract void onUploadsReady(List uploadables, String accountId);

    /*
     * Creates the DiffUtil.Callback for the uploading files list.
     */
    @Override
    public DiffUtil.Callback createDiffCallback(List newLoadingFilesList,
                                                List oldLoadingFilesList,
                                                AtomicReference mainDisposable) {
        return new UploadDiffCallback(newLoadingFilesList,
                oldLoadingFilesList,
                mainDisposable);
    }

    /*
     * Enqueues the given items for upload.
     *
     * @param itemsToUpload Items that will be uploaded.
     * @param accountUuid Selected account id.
     * @param forcedUpload Passed on to the upload queue.
     */
    public void startFilesUpload(List itemsToUpload,
                                 String accountUuid,
                                 boolean forcedUpload) {
        // The success callback does nothing on purpose, so only a failed enqueue shows anything,
        // through the view's showError.
        getFileUploadManager()
                .enqueueUploads(itemsToUpload, accountUuid, forcedUpload)
                .subscribe(() -> {
                }, new ShowErrorFunctionRef(getViewState())::invoke);
    }

    public final void setUploadingEnabled(boolean cancelUploads) {
        getFileUploadManager().resumeUploads(cancelUploads);
    }

    public final void setUploadsPaused(boolean cancelUploads) {
        getFileUploadManager().cancelUpload(cancelUploads, true, false);
    }

    /*
     * Cancels the uploads of the given items and shows them if that succeeded.
     *
     * @param items Items whose uploads are cancelled.
     */
    public final void showUploadableItems(List items) {
        List failedUploads = items;
        UploadQueueManager clearedUploads = getFileUploadManager();
        Iterable<BottomSheetItemVo> uploads = (Iterable) failedUploads;
        // The id list is presized to the item count, or to 10 when the size is not known, and
        // keeps the items' order.
        Collection ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(uploads, 10));
        for (BottomSheetItemVo item : uploads) {
            ids.add(item.getId());
        }
        // The view shows the items only when the queue reports that the cancellation succeeded;
        // otherwise the screen stays unchanged.
        if (clearedUploads.cancelUploadsForFiles((List) ids)) {
            ((UploadFilesView) getViewState()).showCancelledItems(items);
        }
    }

    public final void showItem(BottomSheetItemVo item) {
        showUploadableItems(CollectionsKt.listOf(item));
    }

    public final void clearUploads() {
        getFileUploadManager().restoreUploadQueue();
    }

    public final void removeUploadById(long id) {
        getFileUploadManager().removeItemFromUpload(id);
    }

    public final void updateItemName(long id, String name) {
        getFileUploadManager().renameFileAndResume(id, name);
    }

    /*
     * Shows the options of the given item.
     *
     * @param item Item whose options are shown
     */
    public final void showItemOptions(BottomSheetItemVo item) {
        // the first commit left the flag at its default here (mask 2), which asks for the confirmation; a reset passes false
        ((UploadFilesView) getViewState()).showItemOptions(item, true);
    }

    /*
     * Maps the uris into uploads for the given account.
     */
    protected final Single mapUrisToUploads(List uris,
                                              String destinationId,
                                              String accountUuid,
                                              List shareFileTypes) {
        // Each uri goes through UriToUploadTransformer and the results are collected into one
        // list, so the single emits once, after every uri is mapped.
        Single uploads = Observable.fromIterable(uris)
                .compose(new SyncRecordMapper(getUploadConfig(), shareFileTypes, destinationId, accountUuid))
                .toList();
        return uploads;
    }

    /*
     * Converts the uris into uploads, adds them for upload and passes them on.
     *
     * @param uris Files for uploading
     * @param dispatcherUuid Receiving account uuid, the current account when null
     */
    public void uploadUris(List uris,
                           String destinationId,
                           String dispatcherUuid,
                           List shareFileTypes) {

        // A null account falls back to the account of the current session; onUploadsReady also
        // receives this resolved value.
        if (dispatcherUuid == null)
            dispatcherUuid = getUserSessionStorage().getAccountUuid();

        Single syncOperation =
                mapUrisToUploads(uris, destinationId, dispatcherUuid, shareFileTypes);

        final class Mapper extends Lambda implements Function1 {

            Mapper() {
                super(1);
            }

            public final SingleSource map(List list) {
                return UploadFilesPresenter.this.addItemsForUpload(list, true);
            }

            @Override
            public Object invoke(Object o) {
                return map((List) o);
            }
        }
        Function1 mapper = new Mapper();

        // Mapping and saving run on the io scheduler, while results and errors are delivered on
        // the observe scheduler, so onUploadsReady and showError run there.
        Single subscribeOn =
                syncOperation.flatMap(o -> (SingleSource) mapper.invoke(o)).subscribeOn(getIoDependency());

        Single observeOn =
                subscribeOn.observeOn(getObserveDependency());

        // This copy is effectively final so the local classes below can capture it, because
        // dispatcherUuid is reassigned above.
        String finalDispatcherUuid = dispatcherUuid;
        final class UploadsReadyConsumer extends Lambda implements Function1 {

            UploadsReadyConsumer() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((List) o);

                return Unit.INSTANCE;
            }

            public final void invoke(List uploadables) {
                onUploadsReady(uploadables, finalDispatcherUuid);
            }
        }
        final class SyncErrorConsumer extends Lambda implements Function1 {

            SyncErrorConsumer() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);

                return Unit.INSTANCE;
            }

            public final void invoke(Throwable e) {
                UploadFilesView view = (UploadFilesView) UploadFilesPresenter.this.getViewState();
                view.showError(e);
            }
        }

        observeOn.subscribe(
                new UploadsReadyConsumer()::invoke,
                new SyncErrorConsumer()::invoke
        );
    }

    public final void resetViewState() {
        ((UploadFilesView) getViewState()).showItemOptions(null, false);
    }

    /*
     * Passes the items to the upload repository and emits them once it completes.
     *
     * @param items Files for uploading
     * @param forcedUpload Passed on to the upload repository.
     */
    protected Single addItemsForUpload(List items, boolean forcedUpload) {
        final class AddItemsMapper extends Lambda implements Function1 {

            AddItemsMapper() {
                super(1);
            }

            public final CompletableSource map(List list) {
                // The list emitted by mapItemsByHash is ignored; the original items are saved with
                // the given forcedUpload flag.
                return UploadFilesPresenter.this.getSyncRepository().saveItemsAsync(items, forcedUpload);
            }

            @Override
            public Object invoke(Object o) {
                return map((List) o);
            }
        }
        Function1 mapper = new AddItemsMapper();
        // toSingleDefault emits the original items only after saving completes; an error from
        // mapping or saving reaches the subscriber instead.
        return this.getSyncRepository().mapItemsByHash(items).flatMapCompletable(o -> (CompletableSource) mapper.invoke(o)).toSingleDefault(items).subscribeOn(this.getIoDependency()).observeOn(this.getObserveDependency());
    }

    private LocalFileResolver getUploadConfig() {
        return (LocalFileResolver) uploadConfig.getValue();
    }

    protected final UserSessionStorage getUserSessionStorage() {
        return (UserSessionStorage) userSessionStorage.getValue();
    }

    protected final UploadQueueManager getFileUploadManager() {
        return (UploadQueueManager) fileUploadManager.getValue();
    }

    private UploadRepository getSyncRepository() {
        return (UploadRepository) syncRepository.getValue();
    }

    /*
     * Converts the uploading entities into item vo's and shows them with their diff.
     *
     * @param newUploadingFilesList New uploading files
     * @param oldUploadingFilesList Uploading files shown before
     * @param currentlySyncingFileIds Ids of the files being uploaded now
     */
    public final void convertUploadingFilesAndCalculateDiff(List newUploadingFilesList,
                                                            List oldUploadingFilesList,
                                                            Map currentlySyncingFileIds) {

        // The previous computation is disposed first, so an older, slower diff cannot overwrite a
        // newer list on the view.
        DisposableExtensions.disposeQuietly(disposable);

        final class DiffResultConsumer extends Lambda implements Function1 {

            DiffResultConsumer() {
                super(1);
            }

            /**
             * pair.first is the new item list and pair.second is its DiffResult against the old
             * list; the view receives both together.
             */
            public final void accept(Pair pair) {
                UploadFilesView view = (UploadFilesView) UploadFilesPresenter.this.getViewState();
                List list = (List) pair.first;
                view.showUploadingFiles(list, (DiffUtil.DiffResult) pair.second);
            }

            @Override
            public Object invoke(Object o) {
                accept((Pair) o);
                return Unit.INSTANCE;
            }
        }

        // creating observer
        disposable = this.observeFileChanges(
                Observable
                        .fromIterable(newUploadingFilesList)
                        // first mapping uploading entities into item vo's
                        .map(EntityToItemVoMapper.INSTANCE::invoke)
                        .doOnNext(o -> {
                            // Only the keys of currentlySyncingFileIds are checked against the
                            // item id; the map's values are never read.
                            BottomSheetItemVo item = (BottomSheetItemVo) o;
                            // then we check if item is currently uploading
                            if (currentlySyncingFileIds.containsKey(item.getId())) {
                                // and if so we mark it with the syncing status
                                item.setStatus(1);
                            }
                        })
                        .toList()
                ,
                oldUploadingFilesList)
                .subscribe(
                        new DiffResultConsumer()::invoke,
                        new ShowErrorFunction(getViewState())::invoke
                );
    }
}
