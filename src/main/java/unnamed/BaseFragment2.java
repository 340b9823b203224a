/*
 * Base fragment that lazily resolves an error handler, an analytics tracker and a snackbar helper
 * from its component scope. It forwards loading, errors, state saving, view creation, screen
 * logging and destroy events to a CommonFragmentDelegate. The delegate is created in onAttach, so
 * every forwarding method relies on onAttach having run first; before that, each one throws an
 * uninitialized-property exception. onResume logs a screen view only when
 * getFirebaseAnalyticsScreenName returns a non-null name, and subclasses may override
 * getContentViews to hand views to the delegate.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

@StabilityInferred(parameters = 0)
public abstract class BaseFragment2 extends MvpFragment implements BaseListener {
    public static final int $stable = 8;
    /**
     * Holds the tracker supplier; nothing is looked up until getAnalytics first reads it.
     */
    private final Lazy analyticsLazy;
    private CommonFragmentDelegate commonFragmentDelegate;
    private final List<View> contentViews;
    private final Lazy errorHandlerLazy;
    private String firebaseAnalyticsScreenName;
    private final Lazy snackBarManagerLazy;

    public BaseFragment2() {
        // SYNCHRONIZED mode runs each provider at most once, even if two threads read a lazy at
        // the same time, so every caller gets the same instance.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        // A null qualifier and null parameters ask the scope for the default binding of the type.
        this.errorHandlerLazy = LazyKt.lazy(mode, new ErrorHandlerProvider(this, (Qualifier) null, (Function0) null));
        this.analyticsLazy = LazyKt.lazy(mode, new AnalyticsProvider(this, (Qualifier) null, (Function0) null));
        this.snackBarManagerLazy = LazyKt.lazy(mode, new SnackBarManagerProvider(this, (Qualifier) null, (Function0) null));
        // The empty default means the delegate receives no content views unless a subclass
        // overrides getContentViews.
        this.contentViews = CollectionsKt.emptyList();
    }

    private final ErrorHandler2 getErrorHandler() {
        return (ErrorHandler2) this.errorHandlerLazy.getValue();
    }

    protected final AnalyticsTracker getAnalytics() {
        return (AnalyticsTracker) this.analyticsLazy.getValue();
    }

    protected List getContentViews() {
        return this.contentViews;
    }

    protected String getFirebaseAnalyticsScreenName() {
        return this.firebaseAnalyticsScreenName;
    }

    protected final SnackbarHelper getSnackBarManager() {
        return (SnackbarHelper) this.snackBarManagerLazy.getValue();
    }

    protected View findContentView() {
        FragmentActivity activity = getActivity();
        // The host's root view is preferred. If the host is not a BaseActivity, or its root view
        // is null, the fragment's own view is used, and that is null while no view exists.
        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
        View rootView = baseActivity != null ? baseActivity.getRootView() : null;
        return rootView == null ? getView() : rootView;
    }

    @Override // unnamed.BaseListener
    public void setLoading(boolean isLoading) {
        CommonFragmentDelegate commonFragmentDelegate = this.commonFragmentDelegate;
        if (commonFragmentDelegate == null) {
            // This call always throws, so the null assignment after it never runs; the same guard
            // is repeated in each forwarding method.
            Intrinsics.throwUninitializedPropertyAccessException("commonFragmentDelegate");
            commonFragmentDelegate = null;
        }
        commonFragmentDelegate.setLoading(isLoading);
    }

    @Override // unnamed.BaseListener
    public void showError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        CommonFragmentDelegate commonFragmentDelegate = this.commonFragmentDelegate;
        if (commonFragmentDelegate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonFragmentDelegate");
            commonFragmentDelegate = null;
        }
        commonFragmentDelegate.showError(throwable);
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Reading getErrorHandler here forces its lazy, so the error handler must be resolvable
        // from the scope by attach time.
        this.commonFragmentDelegate = new CommonFragmentDelegate(this, getErrorHandler());
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        String firebaseAnalyticsScreenName = getFirebaseAnalyticsScreenName();
        if (firebaseAnalyticsScreenName != null) {
            // The screen view goes through the tracker nested inside AnalyticsTracker, which also
            // forces the analytics lazy on the first resume that has a name.
            getAnalytics().getAnalyticsTracker().logScreenView(firebaseAnalyticsScreenName);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        CommonFragmentDelegate commonFragmentDelegate = this.commonFragmentDelegate;
        if (commonFragmentDelegate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonFragmentDelegate");
            commonFragmentDelegate = null;
        }
        // The delegate writes its state into outState before the superclass saves its own.
        commonFragmentDelegate.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        CommonFragmentDelegate commonFragmentDelegate = this.commonFragmentDelegate;
        if (commonFragmentDelegate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonFragmentDelegate");
            commonFragmentDelegate = null;
        }
        // The concrete subclass's simple name is what gets logged, so a subclass named
        // LoginFragment logs "LoginFragment".
        String simpleName = getClass().getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "getSimpleName(...)");
        commonFragmentDelegate.logScreen(simpleName);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        CommonFragmentDelegate commonFragmentDelegate = this.commonFragmentDelegate;
        if (commonFragmentDelegate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonFragmentDelegate");
            commonFragmentDelegate = null;
        }
        commonFragmentDelegate.onViewCreated(view, savedInstanceState, getContentViews());
    }

    @Override // unnamed.BaseListener
    public void onFragmentDestroy() {
        CommonFragmentDelegate commonFragmentDelegate = this.commonFragmentDelegate;
        if (commonFragmentDelegate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonFragmentDelegate");
            commonFragmentDelegate = null;
        }
        commonFragmentDelegate.onFragmentDestroy();
    }
}
