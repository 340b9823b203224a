/*
 * Holds a single observable flag for whether a file container tab shows its empty screen, starting
 * as false. The value lives in a delegate from DelegateFactory, keyed by the $$delegatedProperties
 * entry. The class is marked for Parceler, and its wrapper rebuilds it with the no-arg constructor
 * followed by the setter.
 */
package tr.com.sysabex.data.ui;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import kotlin.reflect.KProperty;

import org.parceler.Parcel;

import unnamed.KReflection;
import unnamed.MutablePropertyReference1Impl;
import unnamed.ObservableDelegate;
import unnamed.DelegateFactory;

@Parcel
@StabilityInferred(parameters = 0)
public class BaseFileContainerTabVo extends BaseObservable {
    static final KProperty[] $$delegatedProperties = {KReflection.mutableProperty1(new MutablePropertyReference1Impl(BaseFileContainerTabVo.class, "isShowEmptyScreen", "isShowEmptyScreen()Z", 0))};
    public static final int $stable;

    private final ObservableDelegate isShowEmptyScreenDelegate = DelegateFactory.create(Boolean.FALSE, 157);

    static {
        $stable = 8;
    }

    /**
     * Bindable lets data binding observe this getter; the boxed Boolean from the delegate is
     * unboxed here.
     */
    @Bindable
    public final boolean isShowEmptyScreen() {
        return ((Boolean) isShowEmptyScreenDelegate.getValue(this, $$delegatedProperties[0])).booleanValue();
    }

    public final void setShowEmptyScreen(boolean isShowEmptyScreen) {
        isShowEmptyScreenDelegate.setValue(this, $$delegatedProperties[0], Boolean.valueOf(isShowEmptyScreen));
    }
}
