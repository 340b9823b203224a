/*
 * Holds the observable state of one menu row: a title, a selected flag and a divider flag. Each
 * value sits in a property delegate that raises a data-binding change notification with its own id
 * when set. Getters and setters reach the delegates by index through $$delegatedProperties: 0 is
 * title, 1 is isSelected and 2 is isDividerVisible. getSelectionIcon picks one of two drawables
 * from the boolean passed in, not from the stored selected flag.
 */
package tr.com.sysabex.data.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.content.ContextCompat;

import com.sysabex.lifebox.business.R;

import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import tr.com.sysabex.util.android.databinding.BaseBindableObservable;

import kotlin.jvm.internal.Reflection;
import unnamed.BindableProperty;
import unnamed.Bindables;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class MenuItemVo extends BaseBindableObservable {
    public static final int $stable = 8;
    /**
     * Kotlin's ObservableProperty calls afterChange after every assignment, even when the new
     * title equals the old one, so every setTitle call sends notification 173.
     */
    private final ReadWriteProperty title$delegate = new ObservableProperty("") {
        @Override
        protected void afterChange(KProperty property, Object oldValue, Object newValue) {
            Intrinsics.checkNotNullParameter(property, "property");
            MenuItemVo.this.notifyPropertyChanged(173);
        }
    };
    /**
     * Same pattern as title: it starts at false and notifies id 148 on every setSelected call.
     */
    private final ReadWriteProperty isSelected$delegate = new ObservableProperty(Boolean.FALSE) {
        @Override
        protected void afterChange(KProperty property, Object oldValue, Object newValue) {
            Intrinsics.checkNotNullParameter(property, "property");
            MenuItemVo.this.notifyPropertyChanged(148);
        }
    };
    /**
     * Unlike the two fields above, this one is built with Bindables.bindable from initial value
     * false and id 37.
     */
    private final BindableProperty isDividerVisible$delegate = Bindables.bindable(Boolean.FALSE, 37);
    /**
     * Slot order matters. Title uses index 0, isSelected uses 1 and isDividerVisible uses 2. A new
     * property must be appended here, and its getter and setter must use its own slot.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(MenuItemVo.class, "title", "getTitle()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(MenuItemVo.class, "isSelected", "isSelected()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(MenuItemVo.class, "isDividerVisible", "isDividerVisible()Z", 0))};

    public final Drawable getSelectionIcon(Context context, final boolean selected) {
        // A null context throws here, before any drawable lookup.
        Intrinsics.checkNotNullParameter(context, "context");
        return selected ? ContextCompat.getDrawable(context, R.drawable.ic_selected_item_sort_menu) : ContextCompat.getDrawable(context, R.drawable.ic_unselected_item_sort_menu);
    }

    public final String getTitle() {
        return (String) this.title$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final boolean isSelected() {
        return ((Boolean) this.isSelected$delegate.getValue(this, $$delegatedProperties[1])).booleanValue();
    }

    public final void setDividerVisible(final boolean dividerVisible) {
        this.isDividerVisible$delegate.setValue(this, $$delegatedProperties[2], dividerVisible);
    }

    public final void setSelected(final boolean selected) {
        this.isSelected$delegate.setValue(this, $$delegatedProperties[1], selected);
    }

    public final void setTitle(String title) {
        // Null is refused, so the title is never null: it starts as "" and only this setter
        // replaces it.
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title$delegate.setValue(this, $$delegatedProperties[0], title);
    }
}
