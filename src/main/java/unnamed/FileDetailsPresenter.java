/*
 * Loads the details of one file or folder for an account and pushes them to the view state.
 * loadFileInfo fetches private shares, maps them to a FileInfoVo and shows it on the observe
 * scheduler through a loading wrapper. For a folder it also starts loadFileSize, which parses the
 * metadata body as a Long and shows it, or shows null when none arrives. Both chains share the
 * lazily resolved repository and scheduler.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.ui.FileInfoVo;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.Unit;
import kotlin.Lazy;

public final class FileDetailsPresenter
extends BaseFragment3
implements KoinComponent {
    
    /**
     * Resolved from the Koin root scope on the first getValue, then reused by every later load.
     */
    private final Lazy repositoryLazy;
    private final Lazy schedulerLazy;

    public FileDetailsPresenter() {
        final KoinPlatformTools coroutineHub = KoinPlatformTools.INSTANCE;
        this.repositoryLazy = LazyKt.lazy(coroutineHub.defaultLazyMode(), new RepositoryProvider(this, null, null));
        // The named qualifier picks the Scheduler binding registered as observe; every result
        // chain here moves to it before touching the view.
        final StringQualifier qualifier = QualifierKt.named("observe");
        this.schedulerLazy = LazyKt.lazy(coroutineHub.defaultLazyMode(), new SchedulerProvider(this, qualifier, null));
    }

    private final FileRepository getRepository() {
        return (FileRepository)this.repositoryLazy.getValue();
    }

    private final Scheduler getScheduler() {
        return (Scheduler)this.schedulerLazy.getValue();
    }

    private final void loadFileSize(String accountUuid, String uuid) {
        // The metadata response body is parsed into a Long; a body that does not parse yields an
        // empty Maybe.
        Maybe fileSizeMaybe = this.getRepository().fetchFileMetadata(accountUuid, uuid).flatMapMaybe(o -> mapFileSizeBody(ResponseBodyParser.INSTANCE, o));
        class SetFileSize
        extends Lambda
        implements Function1 {
            SetFileSize() {
                super(1);
            }

            public final void onFileSize(Long it) {
                ((FileDetailsView)FileDetailsPresenter.this.getViewState()).onFolderSizeLoaded(it);
            }

            @Override
            public Object invoke(Object o) {
                onFileSize((Long)o);
                return Unit.INSTANCE;
            }
        }
        // Errors from the request or the parse become completion with no value, so a failure shows
        // up as an absent size rather than as onError. Results then move to the observe scheduler.
        Maybe fileSizeMaybe2 = fileSizeMaybe.onErrorResumeNext(o -> mapFileSizeError(ErrorSuppressor.INSTANCE, o)).observeOn(this.getScheduler());
        Function1 function1 = new SetFileSize();
        class ClearSizeOnResult
        extends Lambda
        implements Function1 {
            ClearSizeOnResult() {
                super(1);
            }

            /**
             * Receives the isEmpty result. True means no size arrived, either because the body did
             * not parse or because an error was suppressed, and the view then gets null.
             */
            public final void onResult(Boolean result) {
                Intrinsics.checkNotNull(result);
                if (result.booleanValue()) {
                    ((FileDetailsView)FileDetailsPresenter.this.getViewState()).onFolderSizeLoaded(null);
                }
            }

            @Override
            public Object invoke(Object o) {
                onResult((Boolean)o);
                return Unit.INSTANCE;
            }
        }
        // doOnSuccess hands a size to the view as it passes. isEmpty then turns the Maybe into a
        // Single that emits false after a value and true after plain completion.
        Single fileSizeSingle = fileSizeMaybe2.doOnSuccess(o -> runOnFileSize(function1, o)).isEmpty();
        Function1 clearAction = new ClearSizeOnResult();
        Consumer consumer = o -> acceptBoolean(clearAction, o);
        class ShowFileSizeError
        extends Lambda
        implements Function1 {
            ShowFileSizeError() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Throwable)o);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable it) {
                BaseListener listener = (FileDetailsView)FileDetailsPresenter.this.getViewState();
                Intrinsics.checkNotNull(it);
                listener.showError(it);
            }
        }
        Function1 function12 = new ShowFileSizeError();
        // Subscribing starts the request. Because upstream errors are suppressed,
        // ShowFileSizeError mainly sees exceptions thrown inside doOnSuccess.
        fileSizeSingle.subscribe(consumer, o -> runOnFileSizeError(function12, o));
    }

    public final void loadFileInfo(String accountUuid, String uuid) {
        Intrinsics.checkNotNullParameter(accountUuid, "accountUuid");
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Single fileInfoSingle = this.getRepository().getPrivateShares(accountUuid, uuid).map(o -> mapFileInfo(FileInfoMapper.INSTANCE, o));
        class ReloadIfFolder
        extends Lambda
        implements Function1 {
            ReloadIfFolder() {
                super(1);
            }

            public final void onFileInfo(FileInfoVo it) {
                // This runs in doOnSuccess, before observeOn. The folder size request therefore
                // starts on the thread that delivered the info, before showFileInfo runs on the
                // observe scheduler.
                if (it.isFolder()) {
                    FileDetailsPresenter.this.loadFileSize(accountUuid, uuid);
                }
            }

            @Override
            public Object invoke(Object o) {
                onFileInfo((FileInfoVo)o);
                return Unit.INSTANCE;
            }
        }
        Function1 action = new ReloadIfFolder();
        Single single = fileInfoSingle.doOnSuccess(o -> runOnFileInfoLoaded(action, o));
        Single single2 = single.observeOn(this.getScheduler());
        EventTarget viewState = this.getViewState();
        // ShowLoadingAction is built from the view state, so a null view state fails here before
        // anything subscribes.
        Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
        class ShowFileInfo
        extends Lambda
        implements Function1 {
            ShowFileInfo() {
                super(1);
            }

            public final void showFileInfo(FileInfoVo it) {
                FileDetailsView view = (FileDetailsView)FileDetailsPresenter.this.getViewState();
                Intrinsics.checkNotNull(it);
                view.showFileInfo(it);
            }

            @Override
            public Object invoke(Object o) {
                showFileInfo((FileInfoVo)o);
                return Unit.INSTANCE;
            }
        }
        // The transformer is composed after observeOn, so it wraps the part of the chain that
        // already runs on the observe scheduler.
        Single loadingSingle = single2.compose(new ShowLoadingAction((BaseListener)viewState));
        Function1 showAction = new ShowFileInfo();
        final class ShowFileInfoError
        extends Lambda
        implements Function1 {
            ShowFileInfoError() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Throwable)o);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable it) {
                BaseListener listener = (FileDetailsView)FileDetailsPresenter.this.getViewState();
                Intrinsics.checkNotNull(it);
                listener.showError(it);
            }
        }
        Consumer consumer = o -> invokeOnFileInfoResult(showAction, o);
        Function1 function1 = new ShowFileInfoError();
        // Subscribing starts the request. The mapped info goes to showFileInfo, and any error,
        // including one from mapping or the folder branch, goes to showError.
        loadingSingle.subscribe(consumer, o -> runOnFileInfoError(function1, o));
    }

    /**
     * Static entry to the private size load for callers outside the class; it runs the same chain
     * as the folder branch of loadFileInfo.
     */
    public static final void reloadFileSize(FileDetailsPresenter $this, String accountUuid, String uuid) {
        $this.loadFileSize(accountUuid, uuid);
    }

    // Adapters passing the Kotlin function objects on as Rx callbacks.
    private static final FileInfoVo mapFileInfo(Function1 function, Object o) {
        return (FileInfoVo)function.invoke(o);
    }

    private static final void runOnFileInfoLoaded(Function1 function, Object o) {
        function.invoke(o);
    }

    private static final void invokeOnFileInfoResult(Function1 function, Object o) {
        function.invoke(o);
    }

    private static final void runOnFileInfoError(Function1 function, Object o) {
        function.invoke(o);
    }

    private static final MaybeSource mapFileSizeBody(Function1 function, Object o) {
        return (MaybeSource)function.invoke(o);
    }

    private static final MaybeSource mapFileSizeError(Function1 function, Object o) {
        return (MaybeSource)function.invoke(o);
    }

    private static final void runOnFileSize(Function1 function, Object o) {
        function.invoke(o);
    }

    private static final void acceptBoolean(Function1 function, Object o) {
        function.invoke(o);
    }

    private static final void runOnFileSizeError(Function1 function, Object o) {
        function.invoke(o);
    }

    /**
     * Uses the default KoinComponent lookup, which both providers call through when the lazies
     * first resolve.
     */
    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
