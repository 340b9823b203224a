/*
 * Declares the variables a search filter row's layout binds to: the item, its listener, a title,
 * label colors, an icon and its tint. Concrete subclasses implement the setters.
 */
package tr.com.sysabex.data.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import unnamed.SearchListener;

/**
 * Data binding for a search filter item.
 */
public abstract class SearchFilterItemBinding extends ViewDataBinding {

    @Bindable protected SearchFilterItem mItem;
    @Bindable protected SearchListener mListener;
    @Bindable protected String mTitle;
    @Bindable protected List<Integer> mLabelColors;
    @Bindable protected Drawable mIcon;
    /**
     * Boxed Integer, so the tint can be left null.
     */
    @Bindable protected Integer mIconTintColor;

    /**
     * localFieldCount is passed to ViewDataBinding, which uses it as the number of observable
     * fields the layout tracks.
     */
    protected SearchFilterItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(SearchFilterItem item);

    public abstract void setListener(SearchListener listener);

    public abstract void setTitle(String title);

    public abstract void setLabelColors(List colorList);

    public abstract void setIcon(Drawable drawable);

    public abstract void setIconTintColor(Integer color);
}
