package unnamed;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.network.EulaEntity;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;

public final class EulaPresenter
extends AccountPresenter {
    private final LazyValue repository;
    private final LazyValue ioScheduler;
    private final LazyValue observeScheduler;

    /**
     * Dependencies resolve lazily from Koin. The two schedulers share the TaskScheduler type and
     * differ only by their "io" and "observe" qualifiers.
     */
    public EulaPresenter() {
        KoinPlatform platform = KoinPlatform.INSTANCE;
        this.repository = LazyFactory.create(platform.defaultLazyMode(), new EulaRepositoryProvider(this, null, null));
        StringQualifier ioQualifier = Qualifiers.named("io");
        this.ioScheduler = LazyFactory.create(platform.defaultLazyMode(), new IoSchedulerProvider(this, ioQualifier, null));
        StringQualifier observeQualifier = Qualifiers.named("observe");
        this.observeScheduler = LazyFactory.create(platform.defaultLazyMode(), new ObserveSchedulerProvider(this, observeQualifier, null));
    }

    private final TempFileManager getRepository() {
        return (TempFileManager)this.repository.getValue();
    }

    private final TaskScheduler getIoScheduler() {
        return (TaskScheduler)this.ioScheduler.getValue();
    }

    private final TaskScheduler getObserveScheduler() {
        return (TaskScheduler)this.observeScheduler.getValue();
    }

    public final void refreshView() {
        EventTarget viewState = this.getViewState();
        // the flag is masked out, so the view's default value applies
        EulaViewDefaults.callWithDefaults((EulaView)viewState, false, 1, null);
    }

    /**
     * Clears the repository on the io scheduler and delivers the result on the observe scheduler.
     * Success does nothing, and a failure goes to the view's showError.
     */
    public final void startEulaAcceptance() {
        CompletableTask completable = CompletableTask.fromCallable(() -> {
            this.getRepository().clear();
            return UnitValue.INSTANCE;
        }).subscribeOn(this.getIoScheduler()).observeOn(this.getObserveScheduler());
        CompletionAction emptyAction = () -> {
        };
        // The error callback is bound to the view state read here, not to the view state current
        // when the error arrives.
        EventTarget viewState = this.getViewState();
        Function1 showErrorFunction = new ShowErrorFunction(viewState);
        completable.subscribe(emptyAction, throwable -> showErrorFunction.invoke(throwable));
    }

    public final void onEulaRejected() {
        ((EulaView)this.getViewState()).setEulaAccepted(false);
    }

    /**
     * The accepted flag is checked first, so an accepted EULA is never fetched, whatever the
     * token. A null or empty token gives onTokenMissing. Otherwise the EULA is fetched for the
     * session locale.
     */
    public final void requestEula() {
        // Called before the token and the accepted flag are read, so both come from the refreshed
        // session.
        this.getSession().refresh();
        CharSequence charSequence = this.getSession().getToken();
        if (this.getSession().isEulaAccepted()) {
            ((EulaView)this.getViewState()).onEulaAlreadyAccepted();
        } else if (charSequence != null && charSequence.length() != 0) {
            Single single = this.getApi().getEula(this.getSession().getLocale()).compose(this.withProgress(false));
            final class HandleEula
            extends Lambda
            implements Function1 {
                HandleEula() {
                    super(1);
                }

                public final void handleEula(EulaEntity eulaEntity) {
                    AccountPresenter presenter = EulaPresenter.this;
                    // onEulaReceived can be overridden, so subclasses decide what a received EULA
                    // does.
                    presenter.onEulaReceived(eulaEntity);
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
            single.subscribe(onSuccess, object -> loadError.invoke(object));
        } else {
            ((EulaView)this.getViewState()).onTokenMissing();
        }
    }

    /**
     * No scheduler is applied here, so the callbacks run wherever the session's completable
     * signals.
     */
    public final void acceptEula() {
        CompletableTask completable = this.getSession().acceptEula();
        CompletionAction action = () -> ((EulaView)this.getViewState()).onEulaAccepted();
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
