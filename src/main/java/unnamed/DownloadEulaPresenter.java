/*
 * Login presenter for the switch-account view. After a login by code or by device info, it cancels
 * uploads and downloads and reports a logout before the EULA is loaded again. The upload manager,
 * the file downloader and the "observe" scheduler are pulled lazily from Koin, so each is resolved
 * only on first use. A received EULA either finishes the login or asks for approval. A
 * ProcessingException from the login stops the upload service and logs the view out.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.network.EulaEntity;
import tr.com.sysabex.downloader.FileDownloader;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Action;

public final class DownloadEulaPresenter
extends LoginPresenter {
    private final Lazy cacheHelper;
    private final Lazy downloader;
    private final Lazy observeScheduler;

    /**
     * SYNCHRONIZED lazies make concurrent first reads share one resolved instance.
     */
    public DownloadEulaPresenter() {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.cacheHelper = LazyKt.lazy(mode, new CacheHelperProvider(this, null, null));
        this.downloader = LazyKt.lazy(mode, new DownloaderProvider(this, null, null));
        StringQualifier observeQualifier = QualifierKt.named("observe");
        this.observeScheduler = LazyKt.lazy(mode, new DownloadObserveSchedulerProvider(this, observeQualifier, null));
    }

    private final Scheduler getObserveScheduler() {
        return (Scheduler)this.observeScheduler.getValue();
    }

    private final FileDownloader getDownloader() {
        return (FileDownloader)this.downloader.getValue();
    }

    private final UploadQueueManager getCacheHelper() {
        return (UploadQueueManager)this.cacheHelper.getValue();
    }

    /**
     * The string is sent as a username login; the reload callback given to performLogin calls
     * loadEula(false).
     */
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
        this.performLogin(this.getEulaService().loginWithUsername(string), new ReloadEula());
    }

    /**
     * Device-info login whose response is first checked by UnauthorizedResponseChecker. An HTTP
     * 401 therefore becomes a ProcessingException, which handleError treats as a forced logout.
     * The reload callback uses loadEula(true).
     */
    public final void refreshEula() {
        Single single = this.getEulaService().loginWithDeviceInfo();
        Function1 function1 = UnauthorizedResponseChecker.INSTANCE;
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

    /**
     * returnResult goes to the view first; the entity's status then chooses between finishing the
     * login and showing the approval screen.
     */
    @Override
    protected void handleEula(EulaEntity entity) {
        ((SwitchAccountView)this.getViewState()).returnResult();
        if (entity.isStatusOk()) {
            ((SwitchAccountView)this.getViewState()).onLoginFinished();
        } else {
            ((SwitchAccountView)this.getViewState()).showEulaApprove();
        }
    }

    @Override
    protected boolean handleError(Throwable throwable, boolean bl) {
        // Only ProcessingException is handled here, returning true without calling the superclass.
        // Every other error goes up with its flag.
        if (throwable instanceof ProcessingException) {
            this.getCacheHelper().stopUploadService();
            ((SwitchAccountView)this.getViewState()).onLoggedOut(true, true);
            return true;
        }
        return super.handleError(throwable, bl);
    }

    /**
     * Cancels uploads, starts cancelling downloads asynchronously and, without waiting, tells the
     * view it was logged out, with the flag as the second argument. For example, the refreshEula
     * path ends in onLoggedOut(false, true).
     */
    private final void loadEula(boolean bl) {
        // The first argument is cancelUpload's default (true); the other two are passed as true.
        this.getCacheHelper().cancelUpload(true, true, true);
        // Completion is ignored; only a failure reaches the view, through showError on the observe
        // scheduler.
        Completable completable = this.getDownloader().cancelDownloads().observeOn(this.getObserveScheduler());
        Action emptyAction = () -> {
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
                BaseListener baseListener = (SwitchAccountView)DownloadEulaPresenter.this.getViewState();
                baseListener.showError(throwable);
            }
        }
        Function1 showErrorAction = new ShowErrorAction();
        completable.subscribe(emptyAction, object -> showErrorAction.invoke(object));
        ((SwitchAccountView)this.getViewState()).onLoggedOut(false, bl);
    }

}
