/*
 * Holds agreement terms text as an observable bindable property that starts as an empty string.
 * Reads and writes go through a delegate made by DelegateFactory, using the property reference
 * stored in the $$delegatedProperties table.
 */
package tr.com.sysabex.data.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.reflect.KProperty;

import tr.com.sysabex.util.android.databinding.BaseBindableObservable;

import unnamed.KReflection;
import unnamed.MutablePropertyReference1Impl;
import unnamed.Intrinsics;
import unnamed.ObservableDelegate;
import unnamed.DelegateFactory;

@StabilityInferred(parameters = 0)
public final class AgreementVo extends BaseBindableObservable {
    static final KProperty[] $$delegatedProperties = {KReflection.mutableProperty1(new MutablePropertyReference1Impl(AgreementVo.class, "terms", "getTerms()Ljava/lang/String;", 0))};
    public static final int $stable;

    private final ObservableDelegate termsDelegate = DelegateFactory.create("", 168);

    static {
        $stable = 8;
    }

    public final String getTerms() {
        return (String) termsDelegate.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * Null is rejected before reaching the delegate, so the stored terms stay a non-null string
     * from the empty-string default onward.
     */
    public final void setTerms(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        termsDelegate.setValue(this, $$delegatedProperties[0], str);
    }
}
