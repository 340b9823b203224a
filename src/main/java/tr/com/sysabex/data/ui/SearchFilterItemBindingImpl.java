/*
 * Binds one search-filter row (an icon, a strip of coloured labels, a title and a remove button)
 * to the values set on it. Each setter stores its value, ORs one bit into mDirtyFlags, notifies
 * its property id and requests a rebind. executeBindings later takes and clears those flags under
 * the object lock, then updates only the views whose bits are set. The item and listener bits
 * touch no view, because those two values are only read when the remove button is clicked, which
 * hands the item to the listener's removeFilter.
 */
package tr.com.sysabex.data.ui;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sysabex.lifebox.business.R;

import java.util.List;

import tr.com.sysabex.ui.view.LabelsView;

import unnamed.ClickHandler;
import unnamed.SearchListener;
import unnamed.VisibilityUtils;
import unnamed.ViewBindings;

public class SearchFilterItemBindingImpl extends SearchFilterItemBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootView;

    /**
     * One bit per variable: 0x1 item, 0x2 icon, 0x4 title, 0x8 label colours, 0x10 listener, 0x20
     * icon tint, and 0x40 for a full refresh. The all-ones start value is replaced by 0x40 when
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final LabelsView labelsView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final ImageView clickView;
    @Nullable
    private final View.OnClickListener clickCallback;

    public SearchFilterItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(
                bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        // Item and listener are read at click time, not copied during a rebind, so a click after
        // setItem but before the next rebind already passes the new item.
        SearchFilterItem item = this.mItem;
        SearchListener listener = this.mListener;
        if (listener != null) {
            listener.removeFilter(item);
        }
    }

    @Override
    public void setIcon(@Nullable Drawable Icon) {
        this.mIcon = Icon;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void setIconTintColor(@Nullable Integer IconTintColor) {
        this.mIconTintColor = IconTintColor;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable SearchFilterItem Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Drawable icon = this.mIcon;
        String indicatesArrow = this.mTitle;
        List<Integer> background = this.mLabelColors;
        Integer vm = this.mIconTintColor;
        // The icon visibility comes from whether a drawable is present, so after setIcon(null) the
        // flags hold 0x2, the 0x42 branch runs and toVisibility receives false.
        boolean valueOf = (dirtyFlags & 0x42L) != 0L && icon != null;
        boolean selected = (dirtyFlags & 0x48L) != 0L && background != null;
        // Every mask includes 0x40, so after invalidateAll each branch runs once. A lone setTitle
        // sets only 0x4, which matches the 0x44 branch alone and leaves the icon and labels
        // untouched.
        if ((dirtyFlags & 0x42L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
            this.iconView.setVisibility(VisibilityUtils.toVisibility(valueOf));
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            ViewBindings.setImageTint(this.iconView, vm);
        }
        if ((dirtyFlags & 0x48L) != 0L) {
            this.labelsView.setVisibility(VisibilityUtils.toVisibility(selected));
            ViewBindings.setLabelColors(this.labelsView, background);
        }
        // The label radius, stroke colour and click listener depend on no variable, so they are
        // applied only on a full refresh, which the constructor triggers through invalidateAll.
        if ((dirtyFlags & 0x40L) != 0L) {
            ViewBindings.setLabelCircleRadius(this.labelsView, 6);
            ViewBindings.setLabelStrokeColor(this.labelsView, getColorFromResource(this.labelsView, R.color.gl_primary_colors_gray_700_main));
            this.clickView.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0x44L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, indicatesArrow);
        }
    }

    @Override
    public void setLabelColors(@Nullable List LabelColors) {
        this.mLabelColors = LabelColors;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable SearchListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    /**
     * Reports pending work for any set bit, including the item and listener bits that
     * executeBindings applies to no view.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping the individual bits; nothing is lost because 0x40
            // alone already selects every view-updating branch.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (92 == variableId) {
            setItem(((SearchFilterItem) variable));
        } else if (74 == variableId) {
            setIcon(((Drawable) variable));
        } else if (173 == variableId) {
            setTitle(((String) variable));
        } else if (95 == variableId) {
            setLabelColors(((List<Integer>) variable));
        } else if (101 == variableId) {
            setListener(((SearchListener) variable));
        } else if (75 == variableId) {
            setIconTintColor(((Integer) variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private SearchFilterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the number of observed local fields, which is why onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0
        );
        // Follows the order of the five-view array from mapBindings: index 0 is the root layout,
        // then the icon, labels, title and the clickable image.
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.labelsView = (LabelsView) bindings[2];
        this.labelsView.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.clickView = (ImageView) bindings[4];
        this.clickView.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to _internalCallbackOnClick, which does not inspect it because
        // this row has a single click target.
        this.clickCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
