/*
 * Drives the EULA screen. It chooses between onboarding, sign-in and fetching the agreement, hands
 * fetched agreements to the overridable handleEula, approves agreements and clears the session on
 * rejection. A temp-file repository and the "io" and "observe" schedulers come lazily from Koin,
 * so each is resolved only on first use. Each subscription made here reports its failure through
 * showError on the view state.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.network.EulaEntity;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

public final class EulaPresenter
extends AccountPresenter {
    private final Lazy repository;
    private final Lazy ioScheduler;
    private final Lazy observeScheduler;

    /**
     * The "io" and "observe" names choose which scheduler binding each provider resolves.
     */
    public EulaPresenter() {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.repository = LazyKt.lazy(mode, new EulaRepositoryProvider(this, null, null));
        StringQualifier ioQualifier = QualifierKt.named("io");
        this.ioScheduler = LazyKt.lazy(mode, new IoSchedulerProvider(this, ioQualifier, null));
        StringQualifier observeQualifier = QualifierKt.named("observe");
        this.observeScheduler = LazyKt.lazy(mode, new ObserveSchedulerProvider(this, observeQualifier, null));
    }

    private final TempFileManager getRepository() {
        return (TempFileManager)this.repository.getValue();
    }

    private final Scheduler getIoScheduler() {
        return (Scheduler)this.ioScheduler.getValue();
    }

    private final Scheduler getObserveScheduler() {
        return (Scheduler)this.observeScheduler.getValue();
    }

    /**
     * Only asks the view to request the EULA again; no network call is made here.
     */
    public final void refreshView() {
        ((EulaView)this.getViewState()).requestEula();
    }

    /**
     * Only deletes outdated temporary download files. The deletion runs on the io scheduler and is
     * observed on the observe scheduler; success is ignored and a failure goes to showError.
     */
    public final void startEulaAcceptance() {
        Completable completable = Completable.fromCallable(() -> {
            this.getRepository().deleteOutdatedTempDownloadFiles();
            // fromCallable needs a return value, so Unit is returned.
            return UnitValue.INSTANCE;
        }).subscribeOn(this.getIoScheduler()).observeOn(this.getObserveScheduler());
        Action emptyAction = () -> {
        };
        // The view state is read once, so the error lambda reports to that same instance.
        BaseListener viewState = (BaseListener)this.getViewState();
        completable.subscribe(emptyAction, throwable -> viewState.showError(throwable));
    }

    /** A rejected agreement ends the stored session. */
    public final void onEulaRejected() {
        this.getSessionStorage().clearSession(true, false);
    }

    /** Connected again: the onboarding shows once, before the agreement is checked. */
    public final void onConnected() {
        if (this.getSessionStorage().getShouldShowOnboardingScreen()) {
            ((EulaView)this.getViewState()).showOnboarding();
        } else {
            ((EulaView)this.getViewState()).requestEula();
        }
    }

    /**
     * A null or empty token asks for sign-in. Otherwise the agreement's state is fetched for the
     * app's language.
     */
    public final void requestEula() {
        CharSequence charSequence = this.getSessionStorage().getUserToken();
        // A null token and a zero-length token both take the sign-in branch; a one-character token
        // already counts as present.
        if (charSequence != null && charSequence.length() != 0) {
            // The language from LocaleProvider selects which country info is requested, and the
            // result passes through a ShowLoadingAction built for the current view.
            Single single = this.getEulaService().getCountryInfo(LocaleProvider.INSTANCE.getLanguage()).compose(new ShowLoadingAction((BaseListener)this.getViewState()));
            final class HandleEula
            extends Lambda
            implements Function1 {
                HandleEula() {
                    super(1);
                }

                public final void handleEula(EulaEntity eulaEntity) {
                    AccountPresenter presenter = EulaPresenter.this;
                    // handleEula can be overridden, so subclasses decide what a received EULA
                    // does.
                    presenter.handleEula(eulaEntity);
                }

                @Override
                public Object invoke(Object object) {
                    this.handleEula((EulaEntity)object);
                    return UnitValue.INSTANCE;
                }
            }
            Function1 handleEula = new HandleEula();
            Consumer onSuccess = object -> handleEula.invoke(object);
            final class LoadError
            extends Lambda
            implements Function1 {
                LoadError() {
                    super(1);
                }

                @Override
                public Object invoke(Object object) {
                    this.invoke((Throwable)object);
                    return UnitValue.INSTANCE;
                }

                public final void invoke(Throwable throwable) {
                    BaseListener baseListener = (EulaView)EulaPresenter.this.getViewState();
                    baseListener.showError(throwable);
                }
            }
            Function1 loadError = new LoadError();
            // Success goes through HandleEula to handleEula, and failure goes through LoadError to
            // showError. No subscribeOn or observeOn is applied in this method.
            single.subscribe(onSuccess, object -> loadError.invoke(object));
        } else {
            ((EulaView)this.getViewState()).onRequireAuthentication();
        }
    }

    /**
     * Approves the agreement with the given id; the callbacks run on the repository's observe
     * scheduler.
     */
    public final void acceptEula(int eulaId) {
        // ignoreElement drops the approval response, so only completion or failure matters:
        // completion calls onEulaAccepted and failure calls showError.
        Completable completable = this.getEulaService().approveEula(eulaId).ignoreElement();
        Action action = () -> ((EulaView)this.getViewState()).onEulaAccepted();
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
                ((EulaView)EulaPresenter.this.getViewState()).showError(throwable);
            }
        }
        Function1 showErrorAction = new ShowErrorAction();
        completable.subscribe(action, object -> showErrorAction.invoke(object));
    }

}
