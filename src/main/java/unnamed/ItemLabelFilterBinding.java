/*
 * Abstract data binding for the item_label_filter layout. It holds the label TextView plus three
 * bindable variables: the label type, the click handler and the position. The static inflate
 * methods build the concrete binding through ViewDataBinding.inflateInternal. Getters read the
 * protected fields directly, while the setters are abstract, so a subclass decides how a new value
 * is stored and bound.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysabex.lifebox.business.R;

import tr.com.sysabex.data.ui.LabelTypeVo;

/**
 * item_label_filter.xml generated layout binding'i.
 */
public abstract class ItemLabelFilterBinding extends ViewDataBinding {

    /**
     * Resolved from the inflated layout once, in the constructor, and never reassigned.
     */
    public final TextView labelText;

    protected LabelTypeVo labelType;

    protected LabelTypeListener handler;

    protected Integer position;

    protected ItemLabelFilterBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            TextView labelText
    ) {
        // localFieldCount tells ViewDataBinding how many observable fields this binding may
        // register for change tracking.
        super(bindingComponent, root, localFieldCount);
        this.labelText = labelText;
    }

    public static ItemLabelFilterBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Uses the app-wide default binding component set through DataBindingUtil, which is null
        // when none was set.
        return inflateWithComponent(
                inflater,
                parent,
                attachToParent,
                DataBindingUtil.getDefaultComponent()
        );
    }

    public static ItemLabelFilterBinding inflateWithComponent(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent,
            Object bindingComponent
    ) {
        // Inflates R.layout.item_label_filter. The result is cast to this type, so the layout must
        // be bound to a subclass of it or a ClassCastException follows. When attachToParent is
        // false, parent only supplies layout parameters.
        return (ItemLabelFilterBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.item_label_filter,
                parent,
                attachToParent,
                bindingComponent
        );
    }

    public LabelTypeVo getLabelType() {
        return labelType;
    }

    public LabelTypeListener getHandler() {
        return handler;
    }

    public Integer getPosition() {
        return position;
    }

    public abstract void setLabelType(LabelTypeVo labelType);

    public abstract void setHandler(LabelTypeListener handler);

    public abstract void setPosition(Integer position);
}
