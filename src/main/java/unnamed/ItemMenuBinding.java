/*
 * Binds one sort popup row to a MenuItemVo and keeps it in step with the item. setMenuItem and
 * onFieldChange set bit 1 of mDirtyFlags, and invalidateAll sets bit 2; each of them requests a
 * rebind. executeBindings clears the flags and copies the title and selection icon from the
 * current item. With a null item the views keep what they last showed.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tr.com.sysabex.data.ui.MenuItemVo;

/**
 * Binds one row of the sort popup (item_menu): the title and the selection icon of a MenuItemVo.
 * Bits: 1 menuItem replaced or changed, 2 full rebind.
 */
public class ItemMenuBinding extends MenuItemBinding {
    private final TextView titleView;
    private final ImageView selectionIcon;
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets the flags to 2, so
     * hasPendingBindings is true from construction on.
     */
    private long mDirtyFlags = -1L;

    public ItemMenuBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves the single observable slot that setMenuItem registers
        // with updateRegistration(0, ...). bindings[0], the root, serves as both the View and the
        // LinearLayout container.
        super(bindingComponent, root, 1, (View) bindings[0], (LinearLayout) bindings[0]);
        this.container.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.selectionIcon = (ImageView) bindings[2];
        this.selectionIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any MenuItemVo is accepted whatever its variableId, because the id is never checked.
        if (variable instanceof MenuItemVo) {
            setMenuItem((MenuItemVo) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setMenuItem(MenuItemVo menuItem) {
        // Moves observable slot 0 onto the new item, so the item's property changes reach
        // onFieldChange.
        updateRegistration(0, menuItem);
        this.menuItem = menuItem;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Returns true for any field of the item, so every change marks bit 1 and leads to a
        // rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        MenuItemVo item = this.menuItem;
        if (item != null) {
            titleView.setText(item.getTitle());
            // The item chooses the icon from its own selected flag, using the root view's context.
            selectionIcon.setImageDrawable(item.getSelectionIcon(getRoot().getContext(), item.isSelected()));
        }
    }
}
