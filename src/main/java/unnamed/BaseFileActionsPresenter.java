/*
 * Base presenter for file actions such as favorites, rename, trash, restore, sharing and
 * downloads. It pulls its collaborators from Koin through Lazy fields, runs each request as an
 * RxJava chain, and reports results and errors to the view state, which it casts to
 * FileActionsListener. Many chains move to the observe scheduler before they touch the view.
 * Downloads for opening or sharing are kept in fileActionDisposable, so cancelFileAction can stop
 * them and cancel the download manager's work. Subclasses implement reload and may keep their own
 * subscription in the shared disposable field.
 */
package unnamed;

import android.net.Uri;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

import tr.com.sysabex.analytics.obsalio.events.ObsalioAnalyticsEvent;
import tr.com.sysabex.data.network.BeforeShareAnnouncementEntity;
import tr.com.sysabex.data.network.FileUuidEntity;
import tr.com.sysabex.data.network.SimpleFileInfoEntity;
import tr.com.sysabex.data.ui.BaseFileItemVo;
import tr.com.sysabex.data.ui.FileItemVo;
import tr.com.sysabex.downloader.FileDownloadManager;
import tr.com.sysabex.downloader.FileDownloader;
import tr.com.sysabex.exceptions.DeleteFilePermissionMissingException;
import tr.com.sysabex.ui.widget.FavoritesWidgetLoader;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.Lazy;
import timber.log.Timber;

//region Declaration
public abstract class BaseFileActionsPresenter extends BaseKoinPresenter {
    /**
     * Holds the running open-file or share download, so cancelFileAction can dispose it.
     * downloadForSharing resets it to null once its chain ends with a result or an error.
     */
    private Disposable fileActionDisposable;

    private final Lazy fileRepository;

    /**
     * FolderRepositoryProvider resolves FileRepository, so this Lazy holds the same repository
     * type and is used for folder download urls.
     */
    private final Lazy folderRepository;

    private final Lazy shareRepository;

    private final Lazy uploadQueueManager;

    private final Lazy fileDownloadManager;

    private final Lazy fileDownloader;

    private final Lazy fileSelectionPresenter;

    /**
     * The io and observe schedulers both resolve the Scheduler class; only the qualifiers set in
     * the constructor tell them apart.
     */
    private final Lazy ioScheduler;

    private final Lazy observeScheduler;

    private final Lazy gson;

    /**
     * Filled by ProgressDialogProvider, which resolves a FavoritesWidgetLoader. startLoad is
     * called after any action here that can change the favorites.
     */
    private final Lazy favoritesWidgetLoader;

    private final Lazy announcementRepository;

    /**
     * Starts as an already-disposed Disposable instead of null, so clearDisposable can call
     * dispose before a subclass has set anything.
     */
    private Disposable disposable;
    //endregion Declaration

    //region Initialization

    public BaseFileActionsPresenter() {
        // Each Lazy captures this presenter as the KoinComponent, and none resolves anything until
        // its getter first reads the value. The Lazy thread mode is Koin's platform default.
        KoinPlatformTools platformTools = KoinPlatformTools.INSTANCE;
        fileRepository = LazyKt.lazy(platformTools.defaultLazyMode(), new FileRepositoryProvider(this, null, null));
        folderRepository = LazyKt.lazy(platformTools.defaultLazyMode(), new FolderRepositoryProvider(this, null, null));
        shareRepository = LazyKt.lazy(platformTools.defaultLazyMode(), new ShareRepositoryProvider(this, null, null));
        uploadQueueManager = LazyKt.lazy(platformTools.defaultLazyMode(), new UploadQueueRepositoryProvider(this, null, null));
        fileDownloadManager = LazyKt.lazy(platformTools.defaultLazyMode(), new FileDownloadManagerProvider(this, null, null));
        fileDownloader = LazyKt.lazy(platformTools.defaultLazyMode(), new FileDownloaderProvider(this, null, null));
        fileSelectionPresenter = LazyKt.lazy(platformTools.defaultLazyMode(), new FileSelectionPresenterProvider(this, null, null));
        // The named qualifiers pick which Scheduler binding each Lazy gets, because both look up
        // the same class.
        StringQualifier ioQualifier = QualifierKt.named("io");
        ioScheduler = LazyKt.lazy(platformTools.defaultLazyMode(), new IoSchedulerProvider(this, ioQualifier, null));
        StringQualifier observeQualifier = QualifierKt.named("observe");
        observeScheduler = LazyKt.lazy(platformTools.defaultLazyMode(), new ObserveSchedulerProvider(this, observeQualifier, null));
        gson = LazyKt.lazy(platformTools.defaultLazyMode(), new GsonProvider(this, null, null));
        favoritesWidgetLoader = LazyKt.lazy(platformTools.defaultLazyMode(), new ProgressDialogProvider(this, null, null));
        announcementRepository = LazyKt.lazy(platformTools.defaultLazyMode(), new AnnouncementRepositoryProvider(this, null, null));
        disposable = Disposable.disposed();
    }
    //endregion Initialization

    //region Methods
    private AnnouncementRepository getAnnouncementRepository() {
        return (AnnouncementRepository) announcementRepository.getValue();
    }

    private FileRepository getFolderRepository() {
        // The cast is to FileRepository because that is the class FolderRepositoryProvider asks
        // Koin for.
        return (FileRepository) folderRepository.getValue();
    }

    private FavoritesWidgetLoader getFavoritesWidgetLoader() {
        return (FavoritesWidgetLoader) favoritesWidgetLoader.getValue();
    }

    private FileDownloader getFileDownloader() {
        return (FileDownloader) fileDownloader.getValue();
    }

    private FileDownloadManager getFileDownloadManager() {
        return (FileDownloadManager) fileDownloadManager.getValue();
    }

    private UploadQueueManager getUploadQueueManager() {
        return (UploadQueueManager) uploadQueueManager.getValue();
    }

    /**
     * Static bridge that lets FolderDeleteGuard reach the private upload queue getter.
     */
    public static UploadQueueManager access$getUploadQueueManager(BaseFileActionsPresenter presenter) {
        return presenter.getUploadQueueManager();
    }

    protected final FileRepository getFileRepository() {
        return (FileRepository) fileRepository.getValue();
    }

    protected final Gson getGson() {
        return (Gson) gson.getValue();
    }

    protected final Scheduler getObserveScheduler() {
        return (Scheduler) observeScheduler.getValue();
    }

    protected final FileSelectionPresenter getFileSelectionPresenter() {
        return (FileSelectionPresenter) fileSelectionPresenter.getValue();
    }

    protected final Scheduler getIoScheduler() {
        return (Scheduler) ioScheduler.getValue();
    }

    protected final Disposable getDisposable() {
        return disposable;
    }

    /**
     * Replaces the reference without disposing the previous subscription, so a caller must dispose
     * the old one before overwriting it.
     */
    protected final void setDisposable(Disposable disposable) {
        this.disposable = disposable;
    }

    public abstract void reload();

    public final void clearDisposable() {
        // Disposes whatever subscription was set last. On the initial already-disposed instance,
        // this has no effect.
        disposable.dispose();
    }

    public final void cancelFileAction() {
        // Disposing runs the doOnDispose handler of downloadAndOpenFile or downloadForSharing, and
        // that handler cancels every download in the manager, not only this one.
        DisposableExtensions.disposeQuietly(fileActionDisposable);
    }

    /**
     * Resolves the url to download an item from: shared items by account, folders by folder uuid,
     * everything else by its own download url.
     */
    private Observable getItemDownloadUrl(BaseFileItemVo item) {
        Observable url;
        if (item.getAccountUuid() != null) {
            FileRepository repository = getFileRepository();
            String accountUuid = item.getAccountUuid();
            // checkNotNull throws if the item lacks an account uuid or a uuid.
            Intrinsics.checkNotNull(accountUuid);
            String uuid = item.getUuid();
            Intrinsics.checkNotNull(uuid);
            url = repository.getDownloadUrl(accountUuid, uuid).toObservable();
        } else if (item.isFolder()) {
            FileRepository repository = getFolderRepository();
            String uuid = item.getUuid();
            Intrinsics.checkNotNull(uuid);
            // A folder without an account uuid is the signed-in account's own.
            url = repository.getDownloadUrl(getSessionStorage().getAccountUuid(), uuid).toObservable();
        } else {
            String downloadUrl = item.getDownloadUrl();
            // A missing url becomes an empty string, so the Observable still emits exactly one
            // value. Example: an item with a null download url yields Observable.just("").
            url = Observable.just(downloadUrl == null ? "" : downloadUrl);
        }
        return url;
    }

    private Observable downloadFile(BaseFileItemVo item) {
        // Each resolved url starts one download, named after the item and sized by its length. The
        // item's name must be non-null.
        return getItemDownloadUrl(item).flatMap(url -> {
            String name = item.getName();
            Intrinsics.checkNotNull(name);
            return getFileDownloadManager().startDownload((String) url, name, item.getLength());
        });
    }

    public final void addToFavorites(List fileItems) {
        // Items that are already favorites are dropped, so only the remaining uuids are sent in
        // the request.
        ArrayList notFavoriteItems = new ArrayList<>();
        for (Object item : (Iterable) fileItems) {
            if (!((BaseFileItemVo) item).isFavorite()) {
                notFavoriteItems.add(item);
            }
        }
        // collectionSizeOrDefault sizes the list from notFavoriteItems and falls back to 10 only
        // for a non-collection.
        ArrayList entities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(notFavoriteItems, 10));
        for (BaseFileItemVo vo : (ArrayList<BaseFileItemVo>) notFavoriteItems) {
            entities.add(vo.getUuid());
        }
        // The analytics event is sent before the request, whatever its result, even when every
        // item was already a favorite.
        getAnalytics().getObsalioTracker().trackEvent(ObsalioAnalyticsEvent.Favorite.INSTANCE);
        Completable request = getFileRepository().favoriteItems(entities).observeOn(getObserveScheduler());
        Function1 onError = new ShowErrorRef(getViewState());
        // On success the widget reloads and the view gets the full original list, including items
        // that were already favorites.
        request.subscribe(() -> {
            getFavoritesWidgetLoader().startLoad();
            ((FileActionsListener) getViewState()).onAddedToFavorites(fileItems);
        }, throwable -> onError.invoke(throwable));
    }

    public final void removeFromFavorites(List fileItems) {
        // Unlike addToFavorites, every item's uuid is sent, favorite or not, and no analytics
        // event is tracked.
        ArrayList entities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) fileItems, 10));
        for (BaseFileItemVo vo : (Iterable<BaseFileItemVo>) fileItems) {
            entities.add(vo.getUuid());
        }
        Completable request = getFileRepository().removeFavorites(entities).observeOn(getObserveScheduler());
        Function1 onError = new ShowErrorRefSecond(getViewState());
        request.subscribe(() -> {
            getFavoritesWidgetLoader().startLoad();
            ((FileActionsListener) getViewState()).onRemovedFromFavorites(fileItems);
        }, throwable -> onError.invoke(throwable));
    }

    public final void removeItems(List items) {
        ((FileActionsListener) getViewState()).removeItems(items);
    }

    /**
     * A failed announcement fetch does not block the action. The error is logged as a warning and
     * the action runs as if no warning applied.
     */
    public final void checkBeforeShareAnnouncement(Function0 positiveAnnouncementAction) {
        getAnnouncementRepository().getBeforeShareAnnouncement()
                .compose(new ShowLoadingAction((BaseListener) getViewState()))
                .subscribe(result -> {
                    BeforeShareAnnouncementEntity announcement = (BeforeShareAnnouncementEntity) result;
                    // When a warning is flagged, the view gets the announcement id and the action
                    // for its share dialog instead of running the action at once.
                    if (announcement.isBeforeShareWarning()) {
                        ((FileActionsListener) getViewState()).showShareDialog(true, announcement.getId(), positiveAnnouncementAction);
                    } else {
                        ((FileActionsListener) getViewState()).runAction(positiveAnnouncementAction);
                    }
                }, throwable -> {
                    Timber.Forest.w((Throwable) throwable);
                    ((FileActionsListener) getViewState()).runAction(positiveAnnouncementAction);
                });
    }

    public final void renameFile(String name, BaseFileItemVo item) {
        String uuid = item.getUuid();
        Intrinsics.checkNotNull(uuid);
        String accountUuid = item.getAccountUuid();
        Intrinsics.checkNotNull(accountUuid);
        // Only the request gets the encoded name. RenameItemException below receives the name as
        // typed.
        String encodedName = FileNameEncoder.Companion.from(name).encode();
        // After the rename completes, the item is fetched again and mapped to a FileItemVo, so the
        // view shows the server's copy and not a locally edited one.
        getFileRepository().renameFile(uuid, encodedName, accountUuid)
                .andThen(getFileRepository().getItem(accountUuid, uuid))
                .map(entity -> FileInfoToItemMapper.INSTANCE.invoke(entity))
                .observeOn(getObserveScheduler())
                .compose(new ShowLoadingAction((BaseListener) getViewState()))
                .doOnError(throwable -> ((FileActionsListener) getViewState()).onRenameFailed())
                .subscribe(result -> {
                    FileItemVo renamedItem = (FileItemVo) result;
                    ((FileActionsListener) getViewState()).onRenamed(renamedItem);
                    // The favorites widget reloads only if the renamed item is a favorite.
                    if (renamedItem.isFavorite()) {
                        getFavoritesWidgetLoader().startLoad();
                    }
                }, throwable -> {
                    Throwable error = (Throwable) throwable;
                    // A 404 whose error body contains "4110" becomes ItemNotFoundException. Any
                    // other 404, or one with no error body, skips the code check in the else
                    // branch and reaches the generic showError.
                    if (error instanceof HttpException && ((HttpException) error).code() == 404) {
                        Response response = ((HttpException) error).response();
                        ResponseBody body;
                        String errorBody;
                        if (response != null && (body = response.errorBody()) != null) {
                            errorBody = body.string();
                        } else {
                            errorBody = null;
                        }
                        if (errorBody != null && errorBody.contains("4110")) {
                            ((FileActionsListener) getViewState()).showError(new ItemNotFoundException());
                            return;
                        }
                    } else {
                        // Server codes 5407 and 5409 both become RenameItemException, which
                        // carries the item and the requested name.
                        Integer errorCode = HttpErrorUtils.extractErrorCodeDefault(error, getGson(), null, null, 6, null);
                        if (errorCode != null && errorCode.intValue() == 5407 || errorCode != null && errorCode.intValue() == 5409) {
                            ((FileActionsListener) getViewState()).showError(new RenameItemException(item, name));
                            return;
                        }
                    }
                    ((FileActionsListener) getViewState()).showError(error);
                });
    }

    public final void deletePermanently(List items) {
        ArrayList entities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) items, 10));
        for (BaseFileItemVo vo : (Iterable<BaseFileItemVo>) items) {
            String accountUuid = vo.getAccountUuid();
            Intrinsics.checkNotNull(accountUuid);
            String uuid = vo.getUuid();
            Intrinsics.checkNotNull(uuid);
            // Each item must carry both uuids; a missing one throws while the list is built,
            // before any request starts.
            entities.add(new FileUuidEntity(accountUuid, uuid));
        }
        // toSingleDefault turns the completion into the original items list, so the success branch
        // has the items to pass on.
        getFileRepository().fetchItems(entities)
                .compose(new ShowLoadingAction((BaseListener) getViewState()))
                .toSingleDefault(items)
                .observeOn(getObserveScheduler())
                .subscribe(result -> {
                    ((FileActionsListener) getViewState()).onItemsTrashed((List) result);
                    ((FileActionsListener) getViewState()).onTrashDeleteSuccess();
                    ((FileActionsListener) getViewState()).onDeletePermanentlyResult(true, items.size());
                }, throwable -> {
                    Integer errorCode = HttpErrorUtils.extractErrorCodeDefault((Throwable) throwable, getGson(), null, CollectionsKt.listOf(403), 2, null);
                    // Error code 7503 becomes DeleteFilePermissionMissingException, and any other
                    // code, or none, is shown as it came. In both cases the failure result with
                    // the item count follows.
                    if (errorCode == null || errorCode.intValue() != 7503) {
                        ((FileActionsListener) getViewState()).showError((Throwable) throwable);
                    } else {
                        ((FileActionsListener) getViewState()).showError(new DeleteFilePermissionMissingException());
                    }
                    ((FileActionsListener) getViewState()).onDeletePermanentlyResult(false, items.size());
                });
    }

    public final void restoreFromTrash(List fileItems) {
        ArrayList entities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) fileItems, 10));
        for (BaseFileItemVo vo : (Iterable<BaseFileItemVo>) fileItems) {
            String accountUuid = vo.getAccountUuid();
            Intrinsics.checkNotNull(accountUuid);
            String uuid = vo.getUuid();
            Intrinsics.checkNotNull(uuid);
            entities.add(new FileUuidEntity(accountUuid, uuid));
        }
        // On success the result with the count comes first, then onItemsChanged with the items,
        // then onRestoreSuccess. On failure the result comes before the error.
        getFileRepository().restoreFromTrash(entities)
                .compose(new ShowLoadingAction((BaseListener) getViewState()))
                .toSingleDefault(fileItems)
                .subscribe(result -> {
                    ((FileActionsListener) getViewState()).onRestoreResult(true, fileItems.size());
                    ((FileActionsListener) getViewState()).onItemsChanged((List) result);
                    ((FileActionsListener) getViewState()).onRestoreSuccess();
                }, throwable -> {
                    ((FileActionsListener) getViewState()).onRestoreResult(false, fileItems.size());
                    ((FileActionsListener) getViewState()).showError((Throwable) throwable);
                });
    }

    /**
     * Each reset method clears a pending confirmation by passing null and false. The matching
     * confirm methods below pass the items and true.
     */
    public final void resetDeleteConfirmation() {
        ((FileActionsListener) getViewState()).confirmDelete(null, false);
    }

    public final void resetLeaveShareConfirmation() {
        ((FileActionsListener) getViewState()).confirmLeaveShare(null, false);
    }

    public final void resetStopShareConfirmation() {
        ((FileActionsListener) getViewState()).confirmStopShare(null, false);
    }

    public final void resetRestoreConfirmation() {
        ((FileActionsListener) getViewState()).confirmRestore(null, false);
    }

    public final void resetPermanentDeleteConfirmation() {
        ((FileActionsListener) getViewState()).confirmPermanentDelete(null, false);
    }

    public final void resetRemoveFromTrashConfirmation() {
        ((FileActionsListener) getViewState()).confirmRemoveFromTrash(null, false);
    }

    public final void confirmDelete(List items) {
        ((FileActionsListener) getViewState()).confirmDelete(items, true);
    }

    public final void confirmLeaveShare(BaseFileItemVo item) {
        ((FileActionsListener) getViewState()).confirmLeaveShare(item, true);
    }

    public final void confirmStopShare(BaseFileItemVo item) {
        ((FileActionsListener) getViewState()).confirmStopShare(item, true);
    }

    public final void confirmRestore(List fileItems) {
        ((FileActionsListener) getViewState()).confirmRestore(fileItems, true);
    }

    public final void confirmPermanentDelete(List fileItems) {
        ((FileActionsListener) getViewState()).confirmPermanentDelete(fileItems, true);
    }

    public final void confirmRemoveFromTrash(List fileItems) {
        ((FileActionsListener) getViewState()).confirmRemoveFromTrash(fileItems, true);
    }

    /**
     * Opens the share dialog with no warning, no announcement id and no action.
     */
    public final void showUploadOptions() {
        ((FileActionsListener) getViewState()).showShareDialog(false, null, null);
    }

    public final void downloadAndOpenFile(String accountUuid, String uuid, String name, String contentType, long length) {
        // Kept so cancelFileAction can dispose it. On disposal, every download in the manager is
        // cancelled.
        fileActionDisposable = getFileRepository().getDownloadUrl(accountUuid, uuid)
                .flatMapObservable(url -> getFileDownloadManager().startDownload((String) url, name, length))
                .doOnDispose(() -> getFileDownloadManager().cancelAll())
                .subscribeOn(getIoScheduler())
                .observeOn(getObserveScheduler())
                .subscribe(uri -> ((FileActionsListener) getViewState()).openFile((Uri) uri, contentType), throwable -> {
                    ((FileActionsListener) getViewState()).onDownloadFailed();
                    ((FileActionsListener) getViewState()).showError((Throwable) throwable);
                });
    }

    public final void markAnnouncementSeen(int announcementId) {
        // Fire-and-forget: completion needs no action, and errors are only logged as warnings
        // through ErrorReporterRef.
        Completable request = getAnnouncementRepository().getAnnouncementById(announcementId);
        Function1 onError = new ErrorReporterRef(Timber.Forest);
        request.subscribe(() -> {
        }, throwable -> onError.invoke(throwable));
    }

    public final void downloadForSharing(List actionFileItems) {
        // concatMap downloads the items one at a time in list order. toList emits only once all of
        // them succeed, so one failing item fails the whole share and no partial list is sent.
        fileActionDisposable = Observable.fromIterable((Iterable) actionFileItems)
                .doOnSubscribe(subscription -> ((FileActionsListener) getViewState()).setShareProgressVisible(true))
                .concatMap(item -> downloadFile((BaseFileItemVo) item))
                .toList()
                .doOnDispose(() -> {
                    // On disposal the downloads are cancelled and the view gets an empty list for
                    // sendCopy.
                    getFileDownloadManager().cancelAll();
                    ((FileActionsListener) getViewState()).sendCopy(new ArrayList<>());
                })
                .doOnEvent((list, throwable) -> {
                    // Runs on both success and error. Clearing the field means a later
                    // cancelFileAction has nothing from this chain to dispose.
                    fileActionDisposable = null;
                    ((FileActionsListener) getViewState()).setShareProgressVisible(false);
                })
                .doOnError(throwable -> ((FileActionsListener) getViewState()).onSendCopyFailed())
                .subscribeOn(getIoScheduler())
                .observeOn(getObserveScheduler())
                .subscribe(list -> ((FileActionsListener) getViewState()).sendCopy((List) list),
                        throwable -> ((FileActionsListener) getViewState()).showError((Throwable) throwable));
    }

    public final void downloadFiles(List items) {
        // Resolves the item urls in order and builds one DownloadFileEntity per item, then hands
        // the whole list to FileDownloader at once. This chain is not stored, so cancelFileAction
        // does not stop it.
        Observable.fromIterable((Iterable) items)
                .concatMap(item -> {
                    BaseFileItemVo vo = (BaseFileItemVo) item;
                    // The mapper copies the item into a DownloadFileEntity and sets the url
                    // resolved for that item.
                    Function1 toDownloadEntity = new DownloadEntityMapper(vo);
                    return getItemDownloadUrl(vo).map(url -> toDownloadEntity.invoke(url));
                })
                .toList()
                .flatMapCompletable(list -> getFileDownloader().startDownloads((List) list))
                .doOnComplete(() -> ((FileActionsListener) getViewState()).onDownloadSucceeded())
                .doOnError(throwable -> ((FileActionsListener) getViewState()).onDownloadFailed())
                .subscribeOn(getIoScheduler())
                .observeOn(getObserveScheduler())
                .subscribe(() -> {
                }, throwable -> ((FileActionsListener) getViewState()).showError((Throwable) throwable));
    }

    public final void stopSharing(String projectId, String uuid, String contentType, boolean updateFavorites) {
        // Calls fetchFileInfo with the project id and uuid. On completion the view is told sharing
        // stopped for that uuid, and the favorites widget reloads only when updateFavorites is
        // true.
        getFileRepository().fetchFileInfo(projectId, uuid)
                .compose(new ShowLoadingAction((BaseListener) getViewState()))
                .doOnError(throwable -> ((FileActionsListener) getViewState()).onStopShareFailed())
                .subscribe(() -> {
                    ((FileActionsListener) getViewState()).onStopShareSuccess(uuid, contentType);
                    if (updateFavorites) {
                        getFavoritesWidgetLoader().startLoad();
                    }
                }, throwable -> ((FileActionsListener) getViewState()).showError((Throwable) throwable));
    }

    public final void leaveShare(String itemProjectId, String itemUuid, String contentType, boolean updateFavorites) {
        FileRepository repository = getFileRepository();
        String accountUuid = getSessionStorage().getAccountUuid();
        // The signed-in account uuid must be present; checkNotNull throws otherwise, before any
        // request is made.
        Intrinsics.checkNotNull(accountUuid);
        repository.unshareFile(itemProjectId, itemUuid, accountUuid)
                .compose(new ShowLoadingAction((BaseListener) getViewState()))
                .doOnError(throwable -> ((FileActionsListener) getViewState()).onLeaveShareFailed())
                .subscribe(() -> {
                    ((FileActionsListener) getViewState()).onLeftShare(itemUuid, contentType);
                    if (updateFavorites) {
                        getFavoritesWidgetLoader().startLoad();
                    }
                }, throwable -> ((FileActionsListener) getViewState()).showError((Throwable) throwable));
    }

    /**
     * Kotlin default-argument bridge. Bit 2 of mask means item was omitted and null is passed:
     * mask 2 gives a null item, mask 0 passes the given item. A non-null handler throws.
     */
    public static void showRenameSpotlight$default(BaseFileActionsPresenter presenter, boolean show, BaseFileItemVo item, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showRenameSpotlight");
        }
        presenter.showRenameSpotlight(show, (mask & 2) != 0 ? null : item);
    }

    public final void showRenameSpotlight(boolean show, BaseFileItemVo item) {
        ((FileActionsListener) getViewState()).showRenameSpotlight(show, item);
    }

    public final void setFileActionsEnabled(boolean enabled) {
        ((FileActionsListener) getViewState()).setFileActionsEnabled(enabled);
    }

    public final void setFileActionsVisible(boolean visible) {
        ((FileActionsListener) getViewState()).setFileActionsVisible(visible);
    }

    public final void deleteFiles(List fileItems) {
        // An empty list does nothing, not even the onDeleted callback.
        if (fileItems.isEmpty()) {
            return;
        }
        Single.just(fileItems)
                .doOnSubscribe(subscription -> ((FileActionsListener) getViewState()).onDeleted(fileItems.size()))
                .flatMap(list -> {
                    // folders that still have uploads in the queue must not be deleted
                    Function1 uploadQueueCheck = new FolderDeleteGuard(this);
                    // FolderDeleteGuard throws for a folder with queued uploads. Inside doOnNext
                    // that becomes an error, which stops the whole batch before moveToTrash and
                    // reaches showError.
                    return Observable.fromIterable((Iterable) list).doOnNext(item -> uploadQueueCheck.invoke(item)).toList();
                })
                .flatMap(list -> moveToTrash((List) list))
                .compose(new ShowLoadingAction((BaseListener) getViewState()))
                .subscribe(result -> {
                    List deletedItems = (List) result;
                    ((FileActionsListener) getViewState()).removeItems(deletedItems);
                    ((FileActionsListener) getViewState()).onItemsDeleted(deletedItems);
                    // One favorite among the deleted items is enough to reload the widget once;
                    // return ends the loop at the first one found.
                    for (Object item : deletedItems) {
                        if (((BaseFileItemVo) item).isFavorite()) {
                            getFavoritesWidgetLoader().startLoad();
                            return;
                        }
                    }
                }, throwable -> ((FileActionsListener) getViewState()).showError((Throwable) throwable));
    }

    private Single moveToTrash(List list) {
        // An empty list returns at once, with no request and no analytics. deleteFiles never
        // passes one, because it returns early when the list is empty.
        if (list.isEmpty()) {
            return Single.just(list);
        }
        return Single.just(list)
                .flatMapObservable(items -> (Observable) FileListToObservable.INSTANCE.invoke(items))
                .map(item -> ItemToPrivateShareMapper.INSTANCE.invoke(item))
                .toList()
                .flatMap(entities -> {
                    // The delete analytics event is tracked once the entity list is built, before
                    // trashItems runs.
                    getAnalytics().getObsalioTracker().trackEvent(ObsalioAnalyticsEvent.Delete.INSTANCE);
                    // toSingle re-emits the entities once the trash request completes.
                    return getFileRepository().trashItems((List) entities).toSingle(() -> entities);
                })
                .flatMap(result -> new ObservedFileListSupplier(list).invoke(result))
                .observeOn(getObserveScheduler());
    }
    //endregion Methods
}
