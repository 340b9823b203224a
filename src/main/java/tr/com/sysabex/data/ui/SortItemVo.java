/*
 * List item for a sort row. It pairs a fixed SortTypeVo with a mutable, observable label type, and
 * reports itself to BaseSelectableItemVo handling as a non-data item of type 11.
 */
package tr.com.sysabex.data.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.reflect.KProperty;

import unnamed.Intrinsics;
import unnamed.MutablePropertyReference1Impl;
import unnamed.PropertyDelegate;
import unnamed.PropertyDelegates;
import unnamed.Reflection;

@StabilityInferred(parameters = 0)
public final class SortItemVo extends BaseSelectableItemVo {

    @NonNull
    private final SortTypeVo sortTypeVo;

    /**
     * Delegate for the label type; it starts from the constructor argument, which may be null.
     */
    private final PropertyDelegate labelTypeVo$delegate;

    private final int type;

    public SortItemVo(@NonNull SortTypeVo sortTypeVo, @Nullable LabelTypeVo labelTypeVo) {
        Intrinsics.checkNotNullParameter(sortTypeVo, "sortTypeVo");
        this.sortTypeVo = sortTypeVo;
        this.labelTypeVo$delegate = PropertyDelegates.create(labelTypeVo, 96);
        // The same for every instance; getType returns it unchanged.
        this.type = 11;
    }

    @Override
    public boolean isDataItem() {
        // Always false, so this row is never treated as a data item.
        return false;
    }

    @Override
    public int getType() {
        return type;
    }

    @Nullable
    public final LabelTypeVo getLabelTypeVo() {
        return (LabelTypeVo) labelTypeVo$delegate.getValue(this, $$delegatedProperties[0]);
    }

    @NonNull
    public final SortTypeVo getSortTypeVo() {
        return sortTypeVo;
    }

    public final void setLabelTypeVo(@Nullable LabelTypeVo value) {
        labelTypeVo$delegate.setValue(this, $$delegatedProperties[0], value);
    }

    /**
     * Metadata for the single delegated property; the label getter and setter both pass index 0.
     */
    static final KProperty[] $$delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(SortItemVo.class, "labelTypeVo", "getLabelTypeVo()Ltr/com/sysabex/data/ui/LabelTypeVo;", 0)),
    };
}
