/*
 * Observable sort settings for data binding: arrangement, sort type, sort menu visibility,
 * arrangement button visibility and a usage object. Each is stored in a property delegate, with
 * defaults of 0, 0, visible, visible and null. Accessors choose their property metadata by index
 * from $$delegatedProperties. getSortTitle builds a localized "sort by" title with the chosen
 * label in bold.
 */
package tr.com.sysabex.data.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import androidx.annotation.NonNull;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.sysabex.lifebox.business.R;

import kotlin.reflect.KProperty;

import org.parceler.Parcel;

import unnamed.Intrinsics;
import unnamed.MutablePropertyReference1Impl;
import unnamed.PropertyDelegate;
import unnamed.PropertyDelegates;
import unnamed.Reflection;
import unnamed.SortTypeMapper;
import unnamed.StringUtils;

@Parcel
@StabilityInferred(parameters = 0)
public final class SortTypeVo extends BaseObservable {
    private final PropertyDelegate arrangement$delegate = PropertyDelegates.create((int) 0, 10);

    private final PropertyDelegate sortType$delegate = PropertyDelegates.create((int) 0, 162);
    private final PropertyDelegate isSortMenuVisible$delegate = PropertyDelegates.create(true, 161);
    private final PropertyDelegate showArrangementButton$delegate = PropertyDelegates.create(true, 156);
    private final PropertyDelegate usageVo$delegate = PropertyDelegates.create((Object) null, 184);

    @Bindable
    public final int getArrangement() {
        // Each accessor's index must match its entry in $$delegatedProperties, and that array is
        // not in field declaration order.
        return (Integer) this.arrangement$delegate.getValue(this, $$delegatedProperties[0]);
    }

    @Bindable
    public final boolean getShowArrangementButton() {
        return (Boolean) showArrangementButton$delegate.getValue(this, $$delegatedProperties[3]);
    }

    @NonNull
    public final SpannableString getSortTitle(@NonNull Context context, int sortType) {
        Intrinsics.checkNotNullParameter(context, "context");

        SortTypeMapper sortTypeMapper = SortTypeMapper.INSTANCE;
        // The mapper turns the sort type into the string resource id of its label.
        String sortLabel = context.getString(sortTypeMapper.getSortLabelRes(sortType));
        Intrinsics.checkNotNullExpressionValue(sortLabel, "getString(...)");

        String title = context.getString(R.string.business_app_sortby, new Object[]{sortLabel});
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");

        // the sort label inside the title is shown in bold
        SpannableString styledTitle = new SpannableString(title);
        // Finds where the label sits inside the formatted title, searching from index 0.
        int startIndex = StringUtils.indexOf(title, sortLabel, 0, false, 6, null);

        // The span covers only the label: a label found at 9 with length 4 spans 9 to 13.
        styledTitle.setSpan(new StyleSpan(1), startIndex, sortLabel.length() + startIndex, 33);

        return styledTitle;
    }

    @Bindable
    public final int getSortType() {
        // sortType uses index 1, while isSortMenuVisible uses 2 and showArrangementButton uses 3.
        return (Integer) sortType$delegate.getValue(this, $$delegatedProperties[1]);
    }

    @Bindable
    public final BaseUsageVo getUsageVo() {
        return (BaseUsageVo) usageVo$delegate.getValue(this, $$delegatedProperties[4]);
    }

    @Bindable
    public final boolean isSortMenuVisible() {
        return (Boolean) isSortMenuVisible$delegate.getValue(this, $$delegatedProperties[2]);
    }

    public final void setArrangement(int value) {
        arrangement$delegate.setValue(this, $$delegatedProperties[0], value);
    }

    public final void setShowArrangementButton(boolean value) {
        showArrangementButton$delegate.setValue(this, $$delegatedProperties[3], value);
    }

    public final void setSortMenuVisible(boolean value) {
        isSortMenuVisible$delegate.setValue(this, $$delegatedProperties[2], value);
    }

    public final void setSortType(int value) {
        sortType$delegate.setValue(this, $$delegatedProperties[1], value);
    }

    public final void setUsageVo(BaseUsageVo value) {
        usageVo$delegate.setValue(this, $$delegatedProperties[4], value);
    }

    /**
     * This order fixes the indices used above: 0 arrangement, 1 sortType, 2 isSortMenuVisible, 3
     * showArrangementButton, 4 usageVo.
     */
    static final KProperty[] $$delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(SortTypeVo.class, "arrangement", "getArrangement()I", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(SortTypeVo.class, "sortType", "getSortType()I", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(SortTypeVo.class, "isSortMenuVisible", "isSortMenuVisible()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(SortTypeVo.class, "showArrangementButton", "getShowArrangementButton()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(SortTypeVo.class, "usageVo", "getUsageVo()Ltr/com/sysabex/data/ui/BaseUsageVo;", 0)),
    };
}
