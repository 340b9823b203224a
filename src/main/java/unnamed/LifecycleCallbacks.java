/*
 * Static default bodies for the six DefaultLifecycleObserver callbacks. Each takes the observer as
 * an explicit first argument and never uses it. Each passes the owner to a not-null check and then
 * returns, so an observer that keeps these defaults has no reaction to create, start, resume,
 * pause, stop or destroy.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public abstract class LifecycleCallbacks {
    public static void onCreate(DefaultLifecycleObserver $this, LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    public static void onDestroy(DefaultLifecycleObserver $this, LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    public static void onPause(DefaultLifecycleObserver $this, LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    public static void onResume(DefaultLifecycleObserver $this, LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    public static void onStart(DefaultLifecycleObserver $this, LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    public static void onStop(DefaultLifecycleObserver $this, LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }
}
