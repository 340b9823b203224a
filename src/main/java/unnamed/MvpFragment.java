/*
 * Forwards fragment lifecycle calls to an MvpDelegate created in onCreate. onStart and onResume
 * both resume the delegate. onStop, onSaveInstanceState and onDestroyView pause it, so the
 * delegate can see onPause more than once in a row. onDestroy destroys the delegate when the
 * activity is finishing. Otherwise it does so only if state was not saved since the last start or
 * resume and this fragment or any ancestor is being removed.
 */
package unnamed;

import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;

@StabilityInferred(parameters = 0)
public class MvpFragment extends androidx.fragment.app.Fragment {
    /**
     * True from onSaveInstanceState until the next onStart or onResume; it lets one non-finishing
     * onDestroy skip destroying the delegate.
     */
    private boolean stateSaved;
    private MvpDelegate mvpDelegate;
    public static final int $stable = 8;

    @Override
    public void onCreate(Bundle p0) {
        super.onCreate(p0);
        // Every other lifecycle method reads this field, so calling one before onCreate reaches
        // its null branch.
        mvpDelegate = new MvpDelegate(this);
        mvpDelegate.onCreate(p0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MvpDelegate mvpDelegate = null;
        // A finishing activity always ends the delegate with onDestroy, whether or not state was saved.
        if (requireActivity().isFinishing()) {
            final MvpDelegate mvpDelegate0 = this.mvpDelegate;
            if (mvpDelegate0 == null) {
                Intrinsics.y("mvpDelegate");
            } else {
                mvpDelegate = mvpDelegate0;
            }
            mvpDelegate.onDestroy();
        } else {
            // The flag is consumed here: it is cleared and the delegate is kept alive for the
            // restored fragment.
            if (stateSaved) {
                stateSaved = false;
                return;
            }

            // Also destroy when any parent fragment is being removed
            Fragment f = this.getParentFragment();
            // The loop stops at the first ancestor that reports isRemoving, or at the top of the
            // chain.
            boolean français = false;
            while (!français && f != null) {
                français = f.isRemoving();
                f = f.getParentFragment();
            }
            if (isRemoving() || français) {
                final MvpDelegate mvpDelegate0 = this.mvpDelegate;
                if (mvpDelegate0 == null) {
                    Intrinsics.y("mvpDelegate");
                } else {
                    mvpDelegate = mvpDelegate0;
                }
                mvpDelegate.onDestroy();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MvpDelegate mvpDelegate = this.mvpDelegate;
        MvpDelegate mvpDelegate0 = null;
        if (mvpDelegate == null) {
            Intrinsics.y("mvpDelegate");
            mvpDelegate = null;
        }
        // On view teardown onPause runs before onDestroyView, in that order.
        mvpDelegate.onPause();
        // The field is read again for the second call, with the same null handling as the first.
        final MvpDelegate mvpDelegate1 = this.mvpDelegate;
        if (mvpDelegate1 == null) {
            Intrinsics.y("mvpDelegate");
        } else {
            mvpDelegate0 = mvpDelegate1;
        }
        mvpDelegate0.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resumed fragment is live again, so a later destroy must not be skipped.
        this.stateSaved = false;
        MvpDelegate mvpDelegate = this.mvpDelegate;
        if (mvpDelegate == null) {
            Intrinsics.y("mvpDelegate");
            mvpDelegate = null;
        }
        mvpDelegate.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle p0) {
        Intrinsics.g(p0, "outState");
        super.onSaveInstanceState(p0);
        // The flag is set before the delegate saves into p0 and then has onPause called.
        stateSaved = true;
        MvpDelegate mvpDelegate = this.mvpDelegate;
        MvpDelegate mvpDelegate0 = null;
        if (mvpDelegate == null) {
            Intrinsics.y("mvpDelegate");
            mvpDelegate = null;
        }
        mvpDelegate.onSaveInstanceState(p0);
        final MvpDelegate mvpDelegate1 = this.mvpDelegate;
        if (mvpDelegate1 == null) {
            Intrinsics.y("mvpDelegate");
        } else {
            mvpDelegate0 = mvpDelegate1;
        }
        mvpDelegate0.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clearing the flag here as well covers a stop and restart without a resume in between.
        stateSaved = false;
        MvpDelegate mvpDelegate = this.mvpDelegate;
        if (mvpDelegate == null) {
            Intrinsics.y("mvpDelegate");
            mvpDelegate = null;
        }
        mvpDelegate.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        MvpDelegate mvpDelegate = this.mvpDelegate;
        if (mvpDelegate == null) {
            Intrinsics.y("mvpDelegate");
            mvpDelegate = null;
        }
        // This pauses the delegate again even if onSaveInstanceState already paused it.
        mvpDelegate.onPause();
    }
}
