/*
 * Registers itself with the AndroidX lifecycle on construction and relays its start, stop and
 * destroy events to Glide listeners. A listener added later is told the current state at once, and
 * after destroy the set stops observing the lifecycle.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Forwards the start, stop and destroy events of a {@link Lifecycle} to all added
 * {@link LifecycleListener}s.
 */
final class LifecycleListenerSet implements com.bumptech.glide.manager.Lifecycle, LifecycleObserver {
  /**
   * A set, so adding the same listener twice keeps one entry, though each add still replays the
   * current state to it.
   */
  private final Set<LifecycleListener> listeners = new HashSet<>();
  private final Lifecycle lifecycle;

  LifecycleListenerSet(Lifecycle lifecycle) {
    this.lifecycle = lifecycle;
    lifecycle.addObserver(this);
  }

  @Override
  public void addListener(LifecycleListener listener) {
    listeners.add(listener);

    // DESTROYED replays onDestroy, STARTED or RESUMED replay onStart, and INITIALIZED or CREATED
    // replay onStop.
    if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
      listener.onDestroy();
    } else if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
      listener.onStart();
    } else {
      listener.onStop();
    }
  }

  @Override
  public void removeListener(LifecycleListener listener) {
    listeners.remove(listener);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void onDestroy(@NonNull LifecycleOwner owner) {
    // Iterates a snapshot, so a listener may add or remove listeners from its callback without
    // disturbing the loop.
    for (LifecycleListener listener : (List<LifecycleListener>) Util.getSnapshot(listeners)) {
      listener.onDestroy();
    }

    owner.getLifecycle().removeObserver(this);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart(@NonNull LifecycleOwner owner) {
    for (LifecycleListener listener : (List<LifecycleListener>) Util.getSnapshot(listeners)) {
      listener.onStart();
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  public void onStop(@NonNull LifecycleOwner owner) {
    for (LifecycleListener listener : (List<LifecycleListener>) Util.getSnapshot(listeners)) {
      listener.onStop();
    }
  }
}
