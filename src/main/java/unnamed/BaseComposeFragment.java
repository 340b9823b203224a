/*
 * Base dialog fragment that hands its lifecycle events to a CommonFragmentDelegate, which is built
 * in onAttach, and resolves its dependencies lazily from the component scope. onAttach must run
 * before setLoading, onSaveInstanceState, onStart, onViewCreated or onFragmentDestroy, because
 * each of these reads the delegate and throws an uninitialized-property error while it is unset.
 * showError sends the throwable to the lazily resolved error handler together with the host
 * activity. The delegate receives that same handler.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

@StabilityInferred(parameters = 0)
public class BaseComposeFragment extends MvpDialogFragment implements BaseListener {
    private CommonFragmentDelegate commonFragmentDelegate;
    /**
     * Resolved on the first getValue through ErrorHandlerInjector. SYNCHRONIZED mode makes
     * concurrent first reads share one resolved instance.
     */
    private final Lazy errorHandlerLazy;
    private final Lazy settingsLazy;
    private final Lazy sessionLazy;
    private final List<View> extraViews;

    public BaseComposeFragment() {
        // All three lazies use synchronized mode. Each injector receives this fragment as the
        // component callbacks whose scope it queries, with no qualifier and no parameters.
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.errorHandlerLazy = LazyKt.lazy(lazyMode, new ErrorHandlerInjector(this, null, null));
        this.settingsLazy = LazyKt.lazy(lazyMode, new SettingsInjector(this, null, null));
        this.sessionLazy = LazyKt.lazy(lazyMode, new SessionInjector(this, null, null));
        // Empty list, passed to the delegate in onViewCreated as its extra views.
        this.extraViews = CollectionsKt.emptyList();
    }

    protected final ErrorHandler2 getErrorHandler() {
        return (ErrorHandler2) this.errorHandlerLazy.getValue();
    }

    @Override
    public void setLoading(boolean refreshing) {
        CommonFragmentDelegate commonFragmentDelegate = this.commonFragmentDelegate;
        if (commonFragmentDelegate == null) {
            // Throws when the delegate is still unset, which happens if this is called before
            // onAttach.
            Intrinsics.throwUninitializedPropertyAccessException("commonFragmentDelegate");
            commonFragmentDelegate = null;
        }
        commonFragmentDelegate.setRefreshing(refreshing);
    }

    @Override
    public void showError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        getErrorHandler().handle(throwable, getActivity());
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Created after super.onAttach. Passing getErrorHandler() here resolves the error handler
        // lazy if nothing has read it yet.
        this.commonFragmentDelegate = new CommonFragmentDelegate(this, getErrorHandler());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        CommonFragmentDelegate commonFragmentDelegate = this.commonFragmentDelegate;
        if (commonFragmentDelegate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonFragmentDelegate");
            commonFragmentDelegate = null;
        }
        // The delegate writes its state before the superclass saves its own.
        commonFragmentDelegate.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        CommonFragmentDelegate commonFragmentDelegate = this.commonFragmentDelegate;
        if (commonFragmentDelegate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonFragmentDelegate");
            commonFragmentDelegate = null;
        }
        // Uses the runtime class's simple name, so each subclass is logged under its own name
        // rather than BaseComposeFragment.
        String simpleName = getClass().getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "getSimpleName(...)");
        commonFragmentDelegate.logScreen(simpleName);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        CommonFragmentDelegate commonFragmentDelegate = this.commonFragmentDelegate;
        if (commonFragmentDelegate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonFragmentDelegate");
            commonFragmentDelegate = null;
        }
        commonFragmentDelegate.onViewCreated(view, savedInstanceState, this.extraViews);
    }

    @Override
    public void onFragmentDestroy() {
        CommonFragmentDelegate commonFragmentDelegate = this.commonFragmentDelegate;
        if (commonFragmentDelegate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonFragmentDelegate");
            commonFragmentDelegate = null;
        }
        commonFragmentDelegate.onFragmentDestroy();
    }
}
