package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

/**
 * What the base fragments and dialogs hand on: an error goes to ErrorHandler2 with the host
 * activity, which shows its mapped message there; loading goes to the host screen; refreshing to
 * the swipe-refresh views among the content views; the screen name to AppLogger; closing the screen
 * dismisses a dialog or leaves the fragment's screen.
 */
public final class CommonFragmentDelegate {
    private final Fragment fragment;
    private final ErrorHandler2 errorHandler;
    private List contentViews = CollectionsKt.emptyList();

    public CommonFragmentDelegate(Fragment fragment, ErrorHandler2 errorHandler) {
        this.fragment = fragment;
        this.errorHandler = errorHandler;
    }

    public final void onViewCreated(View view, Bundle savedInstanceState, List contentViews) {
        this.contentViews = contentViews;
    }

    public final void saveState(Bundle outState) {
    }

    public final void setLoading(boolean loading) {
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof BaseListener) {
            ((BaseListener) activity).setLoading(loading);
        }
    }

    public final void setRefreshing(boolean refreshing) {
        for (Object view : contentViews) {
            if (view instanceof SwipeRefreshLayout) {
                ((SwipeRefreshLayout) view).setRefreshing(refreshing);
            }
        }
    }

    public final void showError(Throwable throwable) {
        setLoading(false);
        errorHandler.handle(throwable, fragment.getActivity());
    }

    public final void logScreen(String screenName) {
        AppLogger.instance.logScreen(screenName);
    }

    public final void onFragmentDestroy() {
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        } else if (fragment.getActivity() != null) {
            fragment.getActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
