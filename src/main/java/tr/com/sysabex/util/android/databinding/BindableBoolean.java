/*
 * Holds a boolean for data binding and notifies every registered callback when setValue changes
 * it; setting an equal value sends no notification.
 */
package tr.com.sysabex.util.android.databinding;

import androidx.compose.runtime.internal.StabilityInferred;

import org.parceler.Parcel;

@Parcel
@StabilityInferred(parameters = 0)
public final class BindableBoolean extends BaseBindableObservable {
    private boolean value;

    /**
     * The value starts false, so passing false here notifies nothing.
     */
    public BindableBoolean(boolean value) {
        setValue(value);
    }

    public BindableBoolean() {
    }

    public final boolean getValue() {
        return this.value;
    }

    public final void setValue(boolean value) {
        if (this.value != value) {
            this.value = value;
            this.notifyChange();
        }

        this.value = value;
    }

}
