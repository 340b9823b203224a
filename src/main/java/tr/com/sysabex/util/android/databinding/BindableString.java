/*
 * Holds a nullable string for data binding together with a field id and an optional listener. set
 * compares the new value with the current one and, only on a change, stores it, notifies every
 * registered callback and then passes the field id to the listener. setValue stores the value
 * without either notification.
 */
package tr.com.sysabex.util.android.databinding;

import androidx.compose.runtime.internal.StabilityInferred;

import org.parceler.Parcel;

import unnamed.Intrinsics;

@Parcel
@StabilityInferred(parameters = 0)
public final class BindableString extends BaseBindableObservable {
    private int fieldId;
    private String value;
    private BindableString.ValueChangeListener listener;

    /**
     * Returns an empty string in place of null, so bound text never receives null.
     */
    public final String get() {
        String it = this.value;
        return it != null ? it : "";
    }

    public final int getFieldId() {
        return this.fieldId;
    }

    public final BindableString.ValueChangeListener getListener() {
        return this.listener;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * True for both null and a zero-length value.
     */
    public final boolean isEmpty() {
        CharSequence it = this.value;
        return it == null || it.length() == 0;
    }

    public final void set(String value) {
        if (!Intrinsics.areEqual(this.value, value)) {
            this.value = value;
            this.notifyChange();
            BindableString.ValueChangeListener listener = this.listener;
            if (listener != null) {
                Intrinsics.checkNotNull(listener);
                listener.onPropertyChanged(this.fieldId);
            }
        }

    }

    public final void setFieldId(int value) {
        this.fieldId = value;
    }

    public final void setListener(BindableString.ValueChangeListener value) {
        this.listener = value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    /**
     * The value starts null, so passing null notifies nothing; in any case, no callback or
     * listener is attached yet.
     */
    public BindableString(String value) {
        this.set(value);
    }

    public BindableString(BindableString.ValueChangeListener listener) {
        this.listener = listener;
    }

    public BindableString() {
    }

    public interface ValueChangeListener {
        void onPropertyChanged(int fieldId);
    }

}
