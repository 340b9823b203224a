/*
 * Binds an ItemTabVo to a tab layout made of a root LinearLayout, an icon ImageView and a title
 * TextView. Changes set bits in dirtyFlags under the object's lock, and executeBindings takes and
 * clears those bits, then updates only the views whose bits are set. setItem and invalidateAll
 * both request a rebind, and property changes on the registered item arrive through onFieldChange.
 */
package unnamed;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tr.com.sysabex.data.ui.ItemTabVo;

public class ItemTabBinding2 extends ItemTabBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;
    private final LinearLayout layout;
    private final ImageView iconView;
    /**
     * Bit 1 marks the item itself, 2 field 76, 4 field 173, 8 field 77 and 16 a full invalidation;
     * the initial -1 marks everything before invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    public ItemTabBinding2(DataBindingComponent bindingComponent, View root) {
        // Three views are mapped from the root: the layout, the title and the icon, at indices 0,
        // 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    private ItemTabBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable local field, the item, at local id 0.
        super(bindingComponent, root, 1, (TextView) bindings[1]);
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag((Object) null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag((Object) null);
        this.tabTitle.setTag((Object) null);
        this.setRootTag(root);
        // Sets bit 16 so the first pass binds every view.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone covers all outputs, since each view mask (19, 21, 25) includes it.
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the item registered in setItem, so its property changes land here.
                return this.onChangeVo((ItemTabVo) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVo(ItemTabVo vo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == 76) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else if (fieldId == 173) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else if (fieldId == 77) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 93 is the variable id for the item; any other id is rejected with false.
        if (93 == variableId) {
            this.setItem((ItemTabVo) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setItem(ItemTabVo Item) {
        // Registers the item at local id 0 so its later property changes reach onFieldChange,
        // replacing any earlier registration.
        this.updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        boolean titleVisible = false;
        boolean iconVisible = false;
        String title = null;
        int viewId = 0;
        long flag = 0L;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means changes made during binding set
            // fresh bits for the next pass instead of being lost.
            flag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ItemTabVo vo = this.mItem;
        Integer imageId = null;
        Drawable drawable = null;
        // Masks combine bits: 25 = 16|8|1 drives the icon, 21 = 16|4|1 the title, 19 = 16|2|1 the
        // view id. E.g. flag 4 after a field-173 change passes only the 21 test, so only the title
        // updates.
        if ((31L & flag) != 0L) {
            if ((flag & 25L) != 0L) {
                if (vo != null) {
                    imageId = vo.getImageId();
                }

                // The icon shows only when imageId is non-null; with a null item it stays hidden
                // with a null drawable.
                iconVisible = imageId != null;
                if (vo != null) {
                    drawable = vo.getImageDrawable(this.getRoot().getContext(), imageId);
                }
            }

            if ((flag & 21L) != 0L) {
                if (vo != null) {
                    title = vo.getTitle();
                }

                titleVisible = !(title == null);
            }

            if ((flag & 19L) != 0L && vo != null) {
                // Without an item the layout id is set to 0.
                viewId = vo.getId();
            }
        }

        if ((flag & 19L) != 0L) {
            ViewBindings.setViewId(layout, viewId);
        }

        if ((flag & 25L) != 0L) {
            this.iconView.setVisibility(VisibilityUtils.toVisibility(iconVisible));
            ImageViewBindingAdapter.setImageDrawable(this.iconView, drawable);
        }

        if ((flag & 21L) != 0L) {
            this.tabTitle.setVisibility(VisibilityUtils.toVisibility(titleVisible));
            TextViewBindingAdapter.setText(this.tabTitle, title);
        }
    }
}
