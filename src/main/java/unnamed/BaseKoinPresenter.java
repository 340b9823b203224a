/*
 * Base presenter that resolves three dependencies from the Koin root scope on first use, through
 * Lazy holders built in the constructor with the default lazy mode. Each holder wraps a provider
 * function that asks this component's Koin instance for one type, with no qualifier and no
 * parameters. Subclasses read the session storage and analytics tracker through protected getters.
 * The navigator getter is private and used only by performSessionAction, which asks the navigator
 * to maybe show the app rater and passes a callback that tells the view the rater was handled.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import tr.com.sysabex.data.UserSessionStorage;
import kotlin.Unit;
import kotlin.Lazy;

public abstract class BaseKoinPresenter extends BasePresenter implements KoinComponent {
    private final Lazy analytics;
    private final Lazy navigator;
    private final Lazy userSessionStorage;

    public BaseKoinPresenter() {
        KoinPlatformTools coroutineHub = KoinPlatformTools.INSTANCE;
        // Nothing is resolved here; each lookup runs on the first getValue of its Lazy, so getKoin
        // must be able to answer by then.
        this.userSessionStorage = LazyKt.lazy(coroutineHub.defaultLazyMode(), new SessionStorageProvider(this, (Qualifier) null, (Function0) null));
        this.navigator = LazyKt.lazy(coroutineHub.defaultLazyMode(), new NavigatorProvider(this, (Qualifier) null, (Function0) null));
        this.analytics = LazyKt.lazy(coroutineHub.defaultLazyMode(), new AnalyticsProvider(this, (Qualifier) null, (Function0) null));
    }

    private final AppRaterTrigger getNavigator() {
        return (AppRaterTrigger) this.navigator.getValue();
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    protected final AnalyticsTracker getAnalytics() {
        return (AnalyticsTracker) this.analytics.getValue();
    }

    protected final UserSessionStorage getSessionStorage() {
        return (UserSessionStorage) this.userSessionStorage.getValue();
    }

    public final void performSessionAction() {
        // Notifies the view once the app rater flow has been handled
        final class SessionActionCallback extends Lambda implements Function0 {
            SessionActionCallback() {
                super(0);
            }

            @Override
            public Object invoke() {
                performAction();
                return Unit.INSTANCE;
            }

            public final void performAction() {
                ((BaseListener) BaseKoinPresenter.this.getView()).onAppRaterHandled();
            }
        }
        // The view is cast to BaseListener only inside the callback, so a view of another type
        // fails with ClassCastException when the callback runs, not here.
        getNavigator().maybeShowAppRater(new SessionActionCallback());
    }
}
