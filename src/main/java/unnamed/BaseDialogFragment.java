/*
 * Gives dialog fragments one CommonFragmentDelegate per attach, built in onAttach from the lazily
 * resolved ErrorHandler2, and routes loading state, errors, the onStart screen log and
 * onViewCreated setup through that one field. onAttach must run before setLoading, showError,
 * onStart or onViewCreated, since each of those reads the field and throws an
 * uninitialized-property exception while it is unset. Subclasses change what the delegate receives
 * in onViewCreated by overriding getItems.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.DialogFragment;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

/**
 * Resolves its ErrorHandler2, AnalyticsTracker and SnackbarHelper lazily from the fragment's
 * scope. It hands loading, errors, screen tracking and view setup to a CommonFragmentDelegate.
 */
@StabilityInferred(parameters = 0)
public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Written only in onAttach, so a second attach replaces it with a fresh delegate; every reader
     * checks it for null first.
     */
    private CommonFragmentDelegate commonFragmentDelegate;
    private final Lazy errorHandler$delegate;
    private final Lazy tracker$delegate;
    private final Lazy component$delegate;
    private final List items;

    public BaseDialogFragment() {
        // SYNCHRONIZED makes each of the three lazies run its lookup at most once, under a lock,
        // even if first read from several threads.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        errorHandler$delegate = LazyKt.lazy(mode, new Function0() {
            @Override
            public Object invoke() {
                // Runs on the first getValue, not in the constructor, so building the fragment
                // performs no scope lookup.
                Scope2 scope = ComponentCallbacksExt.getScope(BaseDialogFragment.this);
                Qualifier qualifier = null;
                Function0 parameters = null;
                // A null qualifier and null parameters mean the lookup is by type alone.
                return scope.get(Reflection.getOrCreateKotlinClass(ErrorHandler2.class), qualifier, parameters);
            }
        });
        tracker$delegate = LazyKt.lazy(mode, new Function0() {
            @Override
            public Object invoke() {
                Scope2 scope = ComponentCallbacksExt.getScope(BaseDialogFragment.this);
                Qualifier qualifier = null;
                Function0 parameters = null;
                return scope.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), qualifier, parameters);
            }
        });
        component$delegate = LazyKt.lazy(mode, new Function0() {
            @Override
            public Object invoke() {
                Scope2 scope = ComponentCallbacksExt.getScope(BaseDialogFragment.this);
                Qualifier qualifier = null;
                Function0 parameters = null;
                return scope.get(Reflection.getOrCreateKotlinClass(SnackbarHelper.class), qualifier, parameters);
            }
        });
        // Default for getItems: with no override, onViewCreated hands the delegate an empty list.
        items = CollectionsKt.emptyList();
    }

    private final ErrorHandler2 getErrorHandler() {
        return (ErrorHandler2) this.errorHandler$delegate.getValue();
    }

    protected List getItems() {
        return items;
    }

    public final void setLoading(boolean it) {
        CommonFragmentDelegate delegate = this.commonFragmentDelegate;
        if (delegate == null) {
            // This call throws, so the line after it never runs with a null delegate; the same
            // guard repeats in every forwarding method.
            Intrinsics.throwUninitializedPropertyAccessException("commonFragmentDelegate");
        }
        delegate.setLoading(it);
    }

    public void showError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        CommonFragmentDelegate delegate = this.commonFragmentDelegate;
        if (delegate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonFragmentDelegate");
        }
        delegate.showError(throwable);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // super.onAttach runs first; the first getErrorHandler call here is what triggers the lazy
        // lookup.
        this.commonFragmentDelegate = new CommonFragmentDelegate(this, getErrorHandler());
    }

    @Override
    public void onStart() {
        super.onStart();
        CommonFragmentDelegate delegate = this.commonFragmentDelegate;
        if (delegate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonFragmentDelegate");
        }
        // The logged name is the runtime subclass's simple name, e.g. a subclass named
        // SettingsDialog logs SettingsDialog, while an anonymous subclass gives an empty name.
        // Every onStart logs again, so each return to the started state records another screen.
        String simpleName = getClass().getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "getSimpleName(...)");
        delegate.logScreen(simpleName);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        CommonFragmentDelegate delegate = this.commonFragmentDelegate;
        if (delegate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonFragmentDelegate");
        }
        delegate.onViewCreated(view, savedInstanceState, getItems());
    }
}
