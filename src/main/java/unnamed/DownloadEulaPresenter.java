package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.network.EulaEntity;
import tr.com.sysabex.downloader.FileDownloader;
import io.reactivex.rxjava3.core.Single;

public final class DownloadEulaPresenter
extends LoginPresenter {
    private final LazyValue cacheHelper;
    private final LazyValue downloader;
    private final LazyValue observeScheduler;

    /**
     * The cache helper and the downloader resolve without a qualifier. Only the scheduler is
     * picked by the "observe" qualifier.
     */
    public DownloadEulaPresenter() {
        KoinPlatform platform = KoinPlatform.INSTANCE;
        this.cacheHelper = LazyFactory.create(platform.defaultLazyMode(), new CacheHelperProvider(this, null, null));
        this.downloader = LazyFactory.create(platform.defaultLazyMode(), new DownloaderProvider(this, null, null));
        StringQualifier observeQualifier = Qualifiers.named("observe");
        this.observeScheduler = LazyFactory.create(platform.defaultLazyMode(), new DownloadObserveSchedulerProvider(this, observeQualifier, null));
    }

    private final TaskScheduler getObserveScheduler() {
        return (TaskScheduler)this.observeScheduler.getValue();
    }

    private final FileDownloader getDownloader() {
        return (FileDownloader)this.downloader.getValue();
    }

    private final UploadQueueManager getCacheHelper() {
        return (UploadQueueManager)this.cacheHelper.getValue();
    }

    public final void processEulaCode(String string) {
        final class ReloadEula
        extends Lambda
        implements Function0 {
            ReloadEula() {
                super(0);
            }

            @Override
            public Object invoke() {
                this.reloadEula();
                return UnitValue.INSTANCE;
            }

            public final void reloadEula() {
                DownloadEulaPresenter.this.loadEula(false);
            }
        }
        // After login by code, the EULA reloads with false as the flag passed on to onLoggedOut.
        this.performLogin(this.getApi().submitCode(string), new ReloadEula());
    }

    public final void refreshEula() {
        Single single = this.getApi().checkToken();
        Function1 function1 = UnauthorizedResponseChecker.INSTANCE;
        // A 401 response fails the Single with ProcessingException, the type handleError below
        // treats as a logout.
        Single checkedSingle = single.doOnSuccess(object -> function1.invoke(object));
        final class ReloadEula
        extends Lambda
        implements Function0 {
            ReloadEula() {
                super(0);
            }

            @Override
            public Object invoke() {
                this.reloadEula();
                return UnitValue.INSTANCE;
            }

            public final void reloadEula() {
                DownloadEulaPresenter.this.loadEula(true);
            }
        }
        this.performLogin(checkedSingle, new ReloadEula());
    }

    @Override
    protected void onEulaReceived(EulaEntity entity) {
        ((DownloadEulaView)this.getViewState()).onEulaLoaded();
        if (entity.isStatusOk()) {
            ((DownloadEulaView)this.getViewState()).showEula();
        } else {
            ((DownloadEulaView)this.getViewState()).skipEula();
        }
    }

    @Override
    protected boolean handleError(Throwable throwable, boolean bl) {
        if (throwable instanceof ProcessingException) {
            this.getCacheHelper().stopUploadService();
            ((DownloadEulaView)this.getViewState()).onLoggedOut(true, true);
            return true;
        }
        return super.handleError(throwable, bl);
    }

    /**
     * Cancels uploads and downloads. The flag comes from the caller: false after a code login,
     * true after a token refresh.
     */
    private final void loadEula(boolean bl) {
        // Mask 1 makes the first argument take its default value; the other two are passed as
        // true.
        UploadQueueManager.cancelUploadOf$default(this.getCacheHelper(), false, true, true, 1, null);
        CompletableTask completable = this.getDownloader().cancelDownloads().observeOn(this.getObserveScheduler());
        CompletionAction emptyAction = () -> {
        };
        final class ShowErrorAction
        extends Lambda
        implements Function1 {
            ShowErrorAction() {
                super(1);
            }

            @Override
            public Object invoke(Object object) {
                this.invoke((Throwable)object);
                return UnitValue.INSTANCE;
            }

            public final void invoke(Throwable throwable) {
                BaseListener baseListener = (DownloadEulaView)DownloadEulaPresenter.this.getViewState();
                baseListener.showError(throwable);
            }
        }
        Function1 showErrorAction = new ShowErrorAction();
        completable.subscribe(emptyAction, object -> showErrorAction.invoke(object));
        ((DownloadEulaView)this.getViewState()).onLoggedOut(false, bl);
    }

}
