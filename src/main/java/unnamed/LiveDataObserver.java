package unnamed;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Observes a LiveData of one-time values: each OnceValue's value goes to the function the first
 * time it is taken, so a screen that observes again does not see it twice.
 */
public final class LiveDataObserver implements Observer<OnceValue> {
    private final Function1 onValue;

    public LiveDataObserver(Function1 onValue) {
        this.onValue = onValue;
    }

    @Override
    public void onChanged(OnceValue value) {
        Object taken = value == null ? null : value.takeValue();
        if (taken != null) {
            onValue.invoke(taken);
        }
    }
}
