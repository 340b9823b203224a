/*
 * Observable state for a file container screen, holding a single flag for whether the three-dots
 * button is shown.
 */
package tr.com.sysabex.data.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.reflect.KProperty;

import tr.com.sysabex.util.android.databinding.BaseBindableObservable;

import unnamed.KReflection;
import unnamed.MutablePropertyReference1Impl;
import unnamed.PropertyDelegate;
import unnamed.PropertyDelegates;

@StabilityInferred(parameters = 0)
public final class ContainerFilesVo extends BaseBindableObservable {
    static final KProperty[] $$delegatedProperties = {KReflection.getMutableProperty1(new MutablePropertyReference1Impl(ContainerFilesVo.class, "isThreeDotsButtonVisible", "isThreeDotsButtonVisible()Z", 0))};
    public static final int $stable;
    /**
     * The flag starts false and changes only through setThreeDotsButtonVisible, which writes it
     * through the delegate at index 0 of $$delegatedProperties.
     */
    private final PropertyDelegate isThreeDotsButtonVisibleDelegate = PropertyDelegates.bindable(Boolean.FALSE, 170);

    static {
        $stable = 8;
    }

    public final void setThreeDotsButtonVisible(boolean visible) {
        this.isThreeDotsButtonVisibleDelegate.setValue(this, $$delegatedProperties[0], Boolean.valueOf(visible));
    }
}
