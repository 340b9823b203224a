/*
 * Abstract observable base that gives subclasses a data-binding expanded flag, held in a property
 * delegate that starts as true; the getter and setter both hand the same property reference to
 * that delegate.
 */
package tr.com.sysabex.data.ui;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Reflection;
import unnamed.PropertyDelegate;
import unnamed.PropertyDelegates;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

@StabilityInferred(parameters = 0)
public abstract class ExpandableBottomVo extends BaseObservable {
    public static final int $stable = 8;
    /**
     * Single-entry property reference array; index 0 identifies isExpanded to the delegate on
     * every get and set.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(ExpandableBottomVo.class, "isExpanded", "isExpanded()Z", 0))};
    private final PropertyDelegate isExpanded$delegate = PropertyDelegates.create(Boolean.TRUE, 55);

    @Bindable
    public final boolean isExpanded() {
        return ((Boolean) this.isExpanded$delegate.getValue(this, $$delegatedProperties[0])).booleanValue();
    }

    public final void setExpanded(boolean expanded) {
        this.isExpanded$delegate.setValue(this, $$delegatedProperties[0], Boolean.valueOf(expanded));
    }
}
