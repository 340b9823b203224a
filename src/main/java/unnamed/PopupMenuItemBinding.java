/*
 * Binds one popup menu row to a PopupMenuItemVo and forwards taps to a PopupMenuListener. Setters
 * and observed item changes each set a bit in mDirtyFlags: 0x1 for a new or wholly changed item,
 * 0x2 for the presenter, 0x4 for item property 62 and 0x8 for a full invalidation. executeBindings
 * takes and clears these flags and refreshes only the views whose masks match. The item is
 * observed through local field 0, so its change notifications reach onFieldChange.
 */
package unnamed;

import androidx.databinding.adapters.ImageViewBindingAdapter;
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import tr.com.sysabex.data.ui.PopupMenuItemVo;

public class PopupMenuItemBinding extends PopupMenuItemBindingBase implements ClickHandler.ClickCallback {

    /**
     * With no includes and no id map, mapBindings locates all five views through their binding
     * tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout menuItemLayout;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final View.OnClickListener mCallback27;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final View topDivider;

    // OnClickListener
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The item and presenter are read when the tap happens, not when the row is bound, so a
        // new presenter needs no rebind to receive clicks. A null presenter makes the tap a no-op,
        // while a null item is still passed on.
        final PopupMenuItemVo vo = itemVo;
        PopupMenuListener presenter = this.presenter;
        if (presenter != null) {
            presenter.onPopupMenuItemSelected(vo);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 0x8.
     */
    private long mDirtyFlags = -1L;

    public PopupMenuItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots hold the root layout, divider, item layout, icon and title, which the
        // constructor reads back by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PopupMenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is registered; slot 0 observes the item.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Each view's tag held its binding marker and is cleared once the view is captured.
        this.rootLayout.setTag(null);
        this.topDivider = (View) bindings[1];
        this.topDivider.setTag(null);
        this.menuItemLayout = (LinearLayout) bindings[2];
        this.menuItemLayout.setTag(null);
        this.mboundView1 = (ImageView) bindings[3];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[4];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x8 alone. Because 0x8 lies in both the 0x9 and 0xd
            // masks, the next pass redraws everything and reattaches the click listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts as pending, including 0x2 from a presenter change that no view
            // depends on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 123 routes to setItemVo and 101 to setPresenter; any other id leaves the binding
        // unchanged and returns false.
        if (123 == variableId) {
            setItemVo((tr.com.sysabex.data.ui.PopupMenuItemVo) variable);
        } else if (101 == variableId) {
            setPresenter((PopupMenuListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable PopupMenuListener presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Bit 0x2 falls in neither mask that executeBindings tests, so a presenter change only
            // causes an empty pass; clicks pick up the new presenter on their own.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public void setItemVo(@Nullable PopupMenuItemVo itemVo) {
        // Moves the observation from the previous item to this one, so change events from an old
        // item stop marking this row dirty.
        updateRegistration(0, itemVo);
        this.itemVo = itemVo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0 exists, so any other id is ignored.
                return onChangeVo((tr.com.sysabex.data.ui.PopupMenuItemVo) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVo(PopupMenuItemVo Vo, int fieldId) {
        // Field id 0 means the whole item changed and triggers the full item pass. Id 62 sets 0x4,
        // which refreshes only the accessibility focus. Any other field id returns false, so no
        // rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 62) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes that arrive during the
            // pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the item is null: no drawable, no tint, a
        // null title, colour 0, id 0, a false divider flag and no focus.
        java.lang.Integer voDrawableTintColorGetRootContext = null;
        tr.com.sysabex.data.ui.PopupMenuItemVo vo = itemVo;
        int voMenuItemId = 0;
        int voTitleTextColorGetRootContext = 0;
        boolean voFocusedForAccessibility = false;
        java.lang.String voTitleGetRootContext = null;
        boolean voShowTopDivider = false;
        Drawable voDrawableGetRootContext = null;


        // Mask 0xd covers a new item, a property 62 change and a full invalidation; a
        // presenter-only change (0x2) skips all reads.
        if ((dirtyFlags & 0xdL) != 0) {



            // Display values are read only under 0x9, meaning a new or wholly changed item or a
            // full invalidation. A property 62 change alone leaves them at their defaults, and
            // they are not applied below.
            if ((dirtyFlags & 0x9L) != 0) {

                    // read the item's display values
                    if (vo != null) {
                        voMenuItemId = vo.getMenuItemId();
                        voDrawableTintColorGetRootContext = vo.getDrawableTintColor(getRoot().getContext());
                        voShowTopDivider = vo.getShowTopDivider();
                        voTitleGetRootContext = vo.getTitle(getRoot().getContext());
                        voDrawableGetRootContext = vo.getDrawable(getRoot().getContext());
                        voTitleTextColorGetRootContext = vo.getTitleTextColor(getRoot().getContext());
                    }
                }


            // read vo.focusedForAccessibility
            if (vo != null) {
                // Focus state is read for any bit in 0xd, so a property 62 change alone still
                // updates it.
                voFocusedForAccessibility = vo.isFocusedForAccessibility();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.topDivider.setVisibility(BindingConversions.toVisibility(voShowTopDivider));
            ViewBindings.setViewId(this.menuItemLayout, voMenuItemId);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, voDrawableGetRootContext);
            ViewBindings.setImageTint(this.mboundView1, voDrawableTintColorGetRootContext);
            TextViewBindingAdapter.setText(this.mboundView3, voTitleGetRootContext);
            this.mboundView3.setTextColor(voTitleTextColorGetRootContext);
        }
        // Only a full invalidation reattaches the listener, because the same instance serves every
        // item.
        if ((dirtyFlags & 0x8L) != 0) {
            this.menuItemLayout.setOnClickListener(this.mCallback27);
        }
        // Tracing flags 0x4: 0x4 & 0xd = 0x4, so only this call runs, while 0x4 & 0x9 = 0 leaves
        // the display views alone.
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindings.announceFocus(this.menuItemLayout, voFocusedForAccessibility);
        }
    }
}
