/*
 * Loads a shared file's details from the remote file repository and pushes them to the attached
 * preview page. fetchMediaItem builds one Single chain. It fetches the share's entity, then either
 * gets a temporary download URL for previewable content or marks the item recently viewed. For
 * online-editable files it then fetches the file status and asks the page to open it, and finally
 * maps the entity to a MediaItemVo. The work runs on the "io" scheduler and results arrive on the
 * "observe" scheduler. The two show methods subscribe to that chain with different success and
 * error handling.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import retrofit2.HttpException;

import tr.com.sysabex.data.network.FileInfoEntity;
import tr.com.sysabex.data.ui.MediaItemVo;
import tr.com.sysabex.exceptions.TrashedFileException;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.core.SingleSource;
import kotlin.Unit;
import kotlin.Lazy;

public final class MediaDetailViewModel extends BaseFragment3 implements KoinComponent {
    /**
     * Scheduler the chain subscribes on, resolved under the "io" qualifier on first access.
     */
    private final Lazy ioScheduler;

    /**
     * Scheduler on which results and errors are delivered, resolved under the "observe" qualifier.
     */
    private final Lazy observeScheduler;

    /**
     * FileRepository resolved without qualifier or parameters; every network call in this class
     * goes through it.
     */
    private final Lazy remoteDataSource;

    /**
     * Nothing is resolved here: each Lazy calls its provider on the first getValue, so the
     * container must be ready before a show method runs.
     */
    public MediaDetailViewModel() {
        KoinPlatformTools coroutineHub = KoinPlatformTools.INSTANCE;
        this.remoteDataSource = LazyKt.lazy(coroutineHub.defaultLazyMode(), new RemoteDataSourceProvider(this, null, null));
        Qualifier named = QualifierKt.named("observe");
        this.observeScheduler = LazyKt.lazy(coroutineHub.defaultLazyMode(), new ObserveSchedulerProvider(this, named, null));
        Qualifier named2 = QualifierKt.named("io");
        this.ioScheduler = LazyKt.lazy(coroutineHub.defaultLazyMode(), new IoSchedulerProvider(this, named2, null));
    }

    /**
     * Adapts the success handler of showMediaItemOrNotFound to an Rx Consumer; the function's
     * return value is dropped.
     */
    private static final void acceptDetails(Function1 function, Object o) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(o);
    }

    /**
     * Same adapter for the error handler of showMediaItemOrNotFound.
     */
    private static final void acceptDetailsError(Function1 function, Object o) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(o);
    }

    private final FileRepository getRemoteDataSource() {
        return (FileRepository) this.remoteDataSource.getValue();
    }

    private final Scheduler getObserveScheduler() {
        return (Scheduler) this.observeScheduler.getValue();
    }

    private final Scheduler getIoScheduler() {
        return (Scheduler) this.ioScheduler.getValue();
    }

    /**
     * Adapts TrashCheck to doOnSuccess; if the function throws, RxJava turns the success into an
     * error for the subscriber.
     */
    private static final void acceptTrashCheck(Function1 function, Object o) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(o);
    }

    /**
     * Adapters for the success and error handlers of showMediaItem.
     */
    private static final void acceptMediaItem(Function1 function, Object o) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(o);
    }

    private static final void acceptMediaItemError(Function1 function, Object o) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(o);
    }

    /**
     * Builds the chain without subscribing to it; each call creates new handler objects capturing
     * accountUuid and uuid, and nothing runs until a show method subscribes.
     */
    private final Single fetchMediaItem(final String accountUuid, final String uuid) {
        // First step: the entity for the share identified by the two ids.
        Single single = getRemoteDataSource().getPrivateShares(accountUuid, uuid);
        // Previewable content needs a temporary download URL; anything else is only marked as viewed.
        final class LoadContent extends Lambda implements Function1 {
            LoadContent() {
                super(1);
            }

            private static final FileInfoEntity invokeAsEntity(Function1 function, Object o) {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (FileInfoEntity) function.invoke(o);
            }

            public final SingleSource load(FileInfoEntity fileInfoEntity) {
                FileUtils fileUtils = FileUtils.INSTANCE;
                Single result;
                // The mark-as-viewed branch is taken only when the type is none of text, PDF,
                // image or GIF, and is not a video without a preview. For example, a video whose
                // metadata has a non-null video preview is only marked viewed, while the same
                // video with a null preview gets a download URL. getMetadata is read only for
                // videos.
                if (!fileUtils.isTextMime(fileInfoEntity.getContentType()) && !fileUtils.isPdf(fileInfoEntity.getContentType()) && !fileUtils.isImage(fileInfoEntity.getContentType())
                        && !fileUtils.isGif(fileInfoEntity.getContentType())
                        && (!fileUtils.isVideoMime(fileInfoEntity.getContentType()) || fileInfoEntity.getMetadata().getVideoPreview() != null)) {
                    // andThen emits the unchanged entity only after the mark call completes; if
                    // that call fails, the whole chain fails.
                    result = getRemoteDataSource().markRecentlyViewed(accountUuid, uuid).andThen(Single.just(fileInfoEntity));
                } else {
                    FileRepository repository = getRemoteDataSource();
                    String entityAccountUuid = fileInfoEntity.getAccountUuid();
                    // These ids come from the entity itself, not from the method arguments, and
                    // checkNotNull throws if either is null.
                    Intrinsics.checkNotNull(entityAccountUuid);
                    String entityUuid = fileInfoEntity.getUuid();
                    Intrinsics.checkNotNull(entityUuid);
                    Single downloadUrl = repository.getDownloadUrl(entityAccountUuid, entityUuid);
                    Function1 tempUrlApplier = new TempUrlApplier(fileInfoEntity);
                    // The URL is written into the entity, which is then passed on; this branch
                    // does not mark the item as viewed.
                    result = downloadUrl.map(o -> invokeAsEntity(tempUrlApplier, o));
                }
                return result;
            }

            @Override
            public Object invoke(Object o) {
                return load((FileInfoEntity) o);
            }
        }
        Function1 function1 = new LoadContent();
        // Each entity goes through LoadContent, and the Single it returns replaces the entity in
        // the chain.
        Single flatMap = single.flatMap(o -> applyFetchFlatMap(function1, o));
        // Files editable online are opened directly; on failure the entity is passed on unchanged.
        final class OpenEditable extends Lambda implements Function1 {
            OpenEditable() {
                super(1);
            }

            private static final String invokeAsString(Function1 function, Object o) {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (String) function.invoke(o);
            }

            private static final void invokeConsumer(Function1 function, Object o) {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(o);
            }

            private static final FileInfoEntity invokeAsEntity(Function1 function, Object o) {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (FileInfoEntity) function.invoke(o);
            }

            private static final SingleSource invokeAsSource(Function1 function, Object o) {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (SingleSource) function.invoke(o);
            }

            public final SingleSource openIfEditable(FileInfoEntity fileInfoEntity) {
                Single just;
                // Only online-editable files make the status call; all others pass straight
                // through unchanged.
                if (fileInfoEntity.isEditableOnline()) {
                    // The status call uses the method's arguments, not the entity's own ids.
                    Single fileStatus = getRemoteDataSource().getFileStatus(accountUuid, uuid);
                    Function1 bodyReader = ResponseBodyReader.INSTANCE;
                    // The status response body becomes a string, which OpenUrlAction passes to the
                    // page's openFile together with uuid.
                    Single bodyString = fileStatus.map(o -> invokeAsString(bodyReader, o));
                    Function1 openUrlAction = new OpenUrlAction(MediaDetailViewModel.this, uuid);
                    Single opened = bodyString.doOnSuccess(o -> invokeConsumer(openUrlAction, o));
                    Function1 passThrough = new EntityPassThrough(fileInfoEntity);
                    // The string is dropped so that the chain carries the entity again.
                    Single mapped = opened.map(o -> invokeAsEntity(passThrough, o));
                    Function1 fallback = new FallbackOnError(MediaDetailViewModel.this, fileInfoEntity);
                    // A failure in the status, read or open steps is recovered by FallbackOnError,
                    // so it reaches the subscriber as the plain entity instead of an error.
                    just = mapped.onErrorResumeNext(o -> invokeAsSource(fallback, o));
                } else {
                    just = Single.just(fileInfoEntity);
                }
                return just;
            }

            @Override
            public Object invoke(Object o) {
                return openIfEditable((FileInfoEntity) o);
            }
        }
        Function1 function12 = new OpenEditable();
        // Runs after LoadContent, so the entity here may already hold a temporary download URL.
        Single editable = flatMap.flatMap(o -> applyEditFlatMap(function12, o));
        Function1 mapper = MediaItemMapper.INSTANCE;
        // subscribeOn puts the network calls and the mapping on the io scheduler; observeOn moves
        // the MediaItemVo, and any error, to the observe scheduler, where the show methods'
        // handlers and TrashCheck run.
        Single observeOn = editable.map(o -> applyMediaItemMapper(mapper, o)).subscribeOn(getIoScheduler()).observeOn(getObserveScheduler());
        Intrinsics.checkNotNullExpressionValue(observeOn, "observeOn(...)");
        return observeOn;
    }

    /**
     * Adapters from Rx function interfaces to the Function1 handlers; each throws on a null
     * function and casts the result.
     */
    private static final SingleSource applyFetchFlatMap(Function1 function, Object o) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (SingleSource) function.invoke(o);
    }

    private static final SingleSource applyEditFlatMap(Function1 function, Object o) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (SingleSource) function.invoke(o);
    }

    private static final MediaItemVo applyMediaItemMapper(Function1 function, Object o) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (MediaItemVo) function.invoke(o);
    }

    /**
     * Fetches the item, rejects trashed items, then updates the page and signals a reload.
     */
    public final void showMediaItem(final String accountUuid, final String uuid) {
        Intrinsics.checkNotNullParameter(accountUuid, "accountUuid");
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Single takeSingle = fetchMediaItem(accountUuid, uuid);
        Function1 trashCheck = TrashCheck.INSTANCE;
        // TrashCheck runs after mapping; a status of TRASHED turns the success into a
        // TrashedFileException, which the handler below treats as a request to change item.
        Single checked = takeSingle.doOnSuccess(o -> acceptTrashCheck(trashCheck, o));
        final class ShowItem extends Lambda implements Function1 {
            ShowItem() {
                super(1);
            }

            public final void show(MediaItemVo mediaItemVo) {
                PreviewView previewView = (PreviewView) MediaDetailViewModel.this.view();
                Intrinsics.checkNotNull(mediaItemVo);
                // updateFileItem runs before onMediaItemReloaded, so the page already holds the
                // new item when it is told of the reload.
                previewView.updateFileItem(mediaItemVo);
                ((PreviewView) MediaDetailViewModel.this.view()).onMediaItemReloaded(mediaItemVo);
            }

            @Override
            public Object invoke(Object o) {
                show((MediaItemVo) o);
                return Unit.INSTANCE;
            }
        }
        Function1 function1 = new ShowItem();
        Consumer consumer = o -> acceptMediaItem(function1, o);
        final class HandleShowError extends Lambda implements Function1 {
            HandleShowError() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable th) {
                Intrinsics.checkNotNull(th);
                // Forbidden or not-found HTTP errors, as judged by
                // HttpErrorUtils.isForbiddenOrNotFound, and trashed files make the page request a
                // different item; every other error is shown.
                if (!HttpErrorUtils.isForbiddenOrNotFound(th) && !(th instanceof TrashedFileException)) {
                    ((PreviewView) MediaDetailViewModel.this.view()).showError(th);
                } else {
                    ((PreviewView) MediaDetailViewModel.this.view()).onItemChangeRequested();
                }
            }
        }
        Function1 function12 = new HandleShowError();
        // The handlers run on the observe scheduler because fetchMediaItem ends with observeOn.
        checked.subscribe(consumer, o -> acceptMediaItemError(function12, o));
    }

    @Override // org.koin.core.component.KoinComponent
    public Koin getKoin() {
        // The providers use the container only to reach the registry's root scope.
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * The attached page, as the result callbacks reach it.
     */
    final EventTarget view() {
        // Each caller casts this to PreviewView, so the attached view state must be one.
        return getViewState();
    }

    /**
     * Unlike showMediaItem, it has no trash check and no reload signal. Success only updates the
     * file item, and every error is shown.
     */
    public final void showMediaItemOrNotFound(final String accountUuid, final String uuid) {
        Intrinsics.checkNotNullParameter(accountUuid, "accountUuid");
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Single takeSingle = fetchMediaItem(accountUuid, uuid);
        final class ShowDetails extends Lambda implements Function1 {
            ShowDetails() {
                super(1);
            }

            public final void show(MediaItemVo mediaItemVo) {
                PreviewView previewView = (PreviewView) MediaDetailViewModel.this.view();
                Intrinsics.checkNotNull(mediaItemVo);
                previewView.updateFileItem(mediaItemVo);
            }

            @Override
            public Object invoke(Object o) {
                show((MediaItemVo) o);
                return Unit.INSTANCE;
            }
        }
        Function1 function1 = new ShowDetails();
        Consumer consumer = o -> acceptDetails(function1, o);
        final class HandleDetailsError extends Lambda implements Function1 {
            HandleDetailsError() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable th) {
                // For example, an HttpException with code 404 is shown as a NotFoundException,
                // while a 403 is shown unchanged.
                if (th instanceof HttpException && ((HttpException) th).code() == 404) {
                    th = new NotFoundException();
                }
                BaseListener errorView = (PreviewView) MediaDetailViewModel.this.view();
                Intrinsics.checkNotNull(th);
                errorView.showError(th);
            }
        }
        Function1 function12 = new HandleDetailsError();
        // No TrashCheck is attached here, so a trashed item is displayed like any other.
        takeSingle.subscribe(consumer, o -> acceptDetailsError(function12, o));
    }
}
