/*
 * Holds the observable state of a PDF preview screen: a load progress value and three flags, for
 * indeterminate progress, progress visibility and whether the document has loaded. Each value sits
 * in a Bindables.bindable delegate with its own id, reached by index through
 * $$delegatedProperties. No method here changes one value based on another, so callers must keep
 * the flags consistent with each other.
 */
package tr.com.sysabex.data.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.reflect.KProperty;

import tr.com.sysabex.util.android.databinding.BaseBindableObservable;

import kotlin.jvm.internal.Reflection;
import unnamed.BindableProperty;
import unnamed.Bindables;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

@StabilityInferred(parameters = 0)
public final class PdfPreviewVo extends BaseBindableObservable {
    public static final int $stable = 8;
    /**
     * Progress starts at -1, with the indeterminate indicator shown and the determinate one
     * hidden.
     */
    private final BindableProperty loadProgress$delegate = Bindables.bindable(-1, 102);
    private final BindableProperty isIndeterminateProgressVisible$delegate = Bindables.bindable(Boolean.TRUE, 79);
    private final BindableProperty isProgressVisible$delegate = Bindables.bindable(Boolean.FALSE, 134);
    private final BindableProperty isDocumentLoaded$delegate = Bindables.bindable(Boolean.FALSE, 39);
    /**
     * Slots are loadProgress 0, isIndeterminateProgressVisible 1, isProgressVisible 2 and
     * isDocumentLoaded 3. The accessors below are not in slot order, so check the index when
     * editing one.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(PdfPreviewVo.class, "loadProgress", "getLoadProgress()I", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(PdfPreviewVo.class, "isIndeterminateProgressVisible", "isIndeterminateProgressVisible()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(PdfPreviewVo.class, "isProgressVisible", "isProgressVisible()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(PdfPreviewVo.class, "isDocumentLoaded", "isDocumentLoaded()Z", 0))};

    public final int getLoadProgress() {
        // The boxed value is read as a Number and unboxed to int.
        return ((Number) this.loadProgress$delegate.getValue(this, $$delegatedProperties[0])).intValue();
    }

    public final boolean isDocumentLoaded() {
        return ((Boolean) this.isDocumentLoaded$delegate.getValue(this, $$delegatedProperties[3])).booleanValue();
    }

    public final boolean isIndeterminateProgressVisible() {
        return ((Boolean) this.isIndeterminateProgressVisible$delegate.getValue(this, $$delegatedProperties[1])).booleanValue();
    }

    public final void setDocumentLoaded(final boolean documentLoaded) {
        this.isDocumentLoaded$delegate.setValue(this, $$delegatedProperties[3], documentLoaded);
    }

    public final void setIndeterminateProgressVisible(final boolean indeterminateProgressVisible) {
        this.isIndeterminateProgressVisible$delegate.setValue(this, $$delegatedProperties[1], indeterminateProgressVisible);
    }

    public final void setLoadProgress(final int loadProgress) {
        this.loadProgress$delegate.setValue(this, $$delegatedProperties[0], loadProgress);
    }

    public final boolean isProgressVisible() {
        return ((Boolean) this.isProgressVisible$delegate.getValue(this, $$delegatedProperties[2])).booleanValue();
    }

    public final void setProgressVisible(final boolean progressVisible) {
        this.isProgressVisible$delegate.setValue(this, $$delegatedProperties[2], progressVisible);
    }
}
