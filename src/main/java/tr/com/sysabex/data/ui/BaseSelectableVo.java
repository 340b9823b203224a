/*
 * Holds an observable action-mode flag for data binding. The flag is kept in a BindableProperty
 * delegate that starts as false, and both the getter and the setter pass the single entry of
 * $$delegatedProperties. @Parcel marks the class for the Parceler wrapper, which copies only this
 * flag.
 */
package tr.com.sysabex.data.ui;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import kotlin.reflect.KProperty;

import org.parceler.Parcel;

import unnamed.BindableProperty;
import unnamed.KReflection;
import unnamed.MutablePropertyReference1Impl;
import unnamed.PropertyDelegates;

@Parcel
@StabilityInferred(parameters = 0)
public class BaseSelectableVo extends BaseObservable {

    @Bindable
    public final boolean isActionMode() {
        // The delegate stores an Object, so the getter casts the value to Boolean and unboxes it.
        return (Boolean) this.isActionModeDelegate.getValue(this, $$delegatedProperties[0]);
    }

    public final void setActionMode(boolean actionMode) {
        this.isActionModeDelegate.setValue(this, $$delegatedProperties[0], actionMode);
    }

    // 3 is the binding id of the actionMode property
    private final BindableProperty isActionModeDelegate = PropertyDelegates.observable(false, 3);
    /**
     * Holds the single property reference at index 0 that both accessors pass to the delegate.
     */
    static final KProperty[] $$delegatedProperties = new KProperty[]{KReflection.getMutableProperty1(new MutablePropertyReference1Impl(BaseSelectableVo.class, "isActionMode", "isActionMode()Z", 0))};
    public static final int $stable = 8;
}
