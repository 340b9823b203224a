/*
 * Base dialog fragment that hands loading, error and completion signals from a subclass's view
 * model to a CommonFragmentDelegate. Three collaborators are resolved lazily, under synchronized
 * lazy mode, from the fragment's component scope: an ErrorHandler2, an AnalyticsTracker and a
 * SnackbarHelper. onAttach builds the delegate from the ErrorHandler2, and onStart, onViewCreated,
 * setLoading and onError all use it, so those must run after onAttach. onViewCreated subscribes to
 * the three LiveData streams of getViewModel(), tied to the view's lifecycle. Completion from the
 * view model calls the delegate's onFragmentDestroy.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.DialogFragment;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

@StabilityInferred(parameters = 0)
public abstract class BaseDialogFragment2<T extends BaseViewModel> extends DialogFragment {
    /**
     * Resolved through SharedStateLazy on first getSharedState() call, which onAttach makes when
     * building the delegate.
     */
    private final Lazy sharedState;
    private final Lazy secondaryService;
    private final Lazy thirdService;
    /**
     * Passed unchanged to the delegate in onViewCreated.
     */
    private final List extras;
    /**
     * Set only in onAttach; every method that reads it depends on onAttach having run first.
     */
    private CommonFragmentDelegate commonDelegate;

    public BaseDialogFragment2() {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;

        sharedState = LazyKt.lazy(
                mode,
                new SharedStateLazy(
                        this,
                        (Qualifier) null,
                        (Function0) null
                )
        );

        secondaryService = LazyKt.lazy(
                mode,
                new SecondaryServiceLazy(
                        this,
                        (Qualifier) null,
                        (Function0) null
                )
        );

        thirdService = LazyKt.lazy(
                mode,
                new ThirdServiceLazy(
                        this,
                        (Qualifier) null,
                        (Function0) null
                )
        );

        extras = CollectionsKt.m();
    }

    /**
     * Static entry point used by the completion observer to reach the private delegateReady.
     */
    public static final void callDelegateReady(BaseDialogFragment2 fragment) {
        fragment.delegateReady();
    }

    private final ErrorHandler2 getSharedState() {
        return (ErrorHandler2) sharedState.getValue();
    }

    /**
     * Runs when the view model's completion stream emits, and forwards to the delegate's
     * onFragmentDestroy.
     */
    private final void delegateReady() {
        CommonFragmentDelegate delegate = this.commonDelegate;
        if (delegate == null) {
            Intrinsics.y("commonFragmentDelegate");
            delegate = null;
        }

        delegate.onFragmentDestroy();
    }

    /**
     * Subclasses get the SnackbarHelper from here; it is resolved on the first call and reused
     * afterwards.
     */
    protected final SnackbarHelper getThirdService() {
        return (SnackbarHelper) thirdService.getValue();
    }

    /**
     * Called by the loading observer for every value emitted, and open to subclasses for direct
     * use.
     */
    public final void setLoading(boolean loading) {
        CommonFragmentDelegate delegate = this.commonDelegate;
        if (delegate == null) {
            Intrinsics.y("commonFragmentDelegate");
            delegate = null;
        }

        delegate.setLoading(loading);
    }

    /**
     * Subclasses may override to handle errors differently; the error observer calls this method.
     */
    public void onError(Throwable throwable) {
        Intrinsics.g(throwable, "throwable");
        CommonFragmentDelegate delegate = this.commonDelegate;
        if (delegate == null) {
            Intrinsics.y("commonFragmentDelegate");
            delegate = null;
        }

        delegate.showError(throwable);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.g(context, "context");
        super.onAttach(context);

        // The ErrorHandler2 is resolved here, on first use, so the lookup happens only once the
        // fragment has a context.
        commonDelegate = new CommonFragmentDelegate(this, getSharedState());
    }

    @Override
    public void onStart() {
        super.onStart();

        CommonFragmentDelegate delegate = this.commonDelegate;
        if (delegate == null) {
            Intrinsics.y("commonFragmentDelegate");
            delegate = null;
        }

        // getClass() gives the concrete subclass, so each dialog is logged under its own class
        // name, not under this base class.
        String simpleName = this.getClass().getSimpleName();
        Intrinsics.f(simpleName, "getSimpleName(...)");
        delegate.logScreen(simpleName);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.g(view, "view");
        super.onViewCreated(view, savedInstanceState);
        CommonFragmentDelegate delegate = this.commonDelegate;
        if (delegate == null) {
            Intrinsics.y("commonFragmentDelegate");
            delegate = null;
        }

        delegate.onViewCreated(view, savedInstanceState, extras);
        // Observers are bound to getViewLifecycleOwner(), so they stop receiving values once the
        // view is destroyed and are added afresh on each onViewCreated.
        getViewModel().getLoading().observe(
                getViewLifecycleOwner(),

                new LiveDataObserver(
                        new Function1() {

                            @Override
                            public Object invoke(Object p1) {
                                // Generic Function1 entry point: unboxes the Boolean and calls the
                                // typed overload, returning Unit as Kotlin lambdas must.
                                invoke(((Boolean) p1).booleanValue());
                                return Unit.INSTANCE;
                            }


                            public final void invoke(boolean it) {
                                BaseDialogFragment2.this.setLoading(it);
                            }
                        }
                )
        );


        getViewModel().getError().observe(
                getViewLifecycleOwner(),

                new LiveDataObserver(
                        new Function1() {

                            @Override
                            public Object invoke(Object p1) {
                                // Casts the emitted value to Throwable before the typed overload
                                // null-checks it.
                                invoke((Throwable) p1);
                                return Unit.INSTANCE;
                            }


                            public final void invoke(Throwable it) {
                                Intrinsics.g(it, "it");
                                BaseDialogFragment2.this.onError(it);
                            }
                        }
                )
        );


        getViewModel().getCompletion().observe(
                getViewLifecycleOwner(),

                new LiveDataObserver(
                        new Function1() {

                            @Override
                            public Object invoke(Object p1) {
                                // The emitted Unit carries no data; any emission counts as
                                // completion.
                                invoke((Unit) p1);
                                return Unit.INSTANCE;
                            }


                            public final void invoke(Unit it) {
                                Intrinsics.g(it, "it");
                                // Goes through the static bridge because delegateReady is private
                                // to the outer class.
                                BaseDialogFragment2.callDelegateReady(BaseDialogFragment2.this);
                            }
                        }
                )
        );
    }

    /**
     * Supplies the view model whose streams onViewCreated observes; it is called once for each of
     * the three subscriptions.
     */
    protected abstract BaseViewModel getViewModel();
}
