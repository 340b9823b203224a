/*
 * Provides the observable base for the bindable value types: it keeps its own callback registry
 * instead of the inherited one and routes every add, remove and notification through it. The
 * registry exists only after the first callback is added, so notifying before then does nothing.
 */
package tr.com.sysabex.util.android.databinding;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import org.parceler.Parcel;

import unnamed.Intrinsics;

/**
 * A base class for bindable observables that can be parcelled with Parceler.
 */
@Parcel
@StabilityInferred(parameters = 0)
public class BaseBindableObservable extends BaseObservable {
    /**
     * Registry of property change callbacks, created on the first added callback.
     */
    private PropertyChangeRegistry mCallbacks;

    @Override
    public synchronized void addOnPropertyChangedCallback(
            Observable.OnPropertyChangedCallback listener
    ) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        if (this.mCallbacks == null) {
            this.mCallbacks = new PropertyChangeRegistry();
        }

        this.mCallbacks.add(listener);
    }

    /**
     * Field id 0 tells data binding that all properties changed, so every bound expression on this
     * object is re-evaluated.
     */
    @Override
    public synchronized void notifyChange() {
        if (this.mCallbacks != null) {
            Intrinsics.checkNotNull(this.mCallbacks);
            this.mCallbacks.notifyCallbacks(this, 0, null);
        }
    }

    @Override
    public void notifyPropertyChanged(int fieldId) {
        if (this.mCallbacks != null) {
            Intrinsics.checkNotNull(this.mCallbacks);
            this.mCallbacks.notifyCallbacks(this, fieldId, null);
        }
    }

    /**
     * Removing when no callback was ever added does nothing, rather than creating an empty
     * registry.
     */
    @Override
    public synchronized void removeOnPropertyChangedCallback(
            Observable.OnPropertyChangedCallback listener
    ) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        if (this.mCallbacks != null) {
            Intrinsics.checkNotNull(this.mCallbacks);
            this.mCallbacks.remove(listener);
        }
    }
}
