/*
 * Binds one grid cell for a FileItemVo, but only the title view's text comes from the binding.
 * setFileItem sets bit 0x1 and requests a rebind. Position, selection and the two callbacks are
 * stored for the superclass and request nothing. executeBindings takes and clears the flags under
 * the lock, and when any bit was set it shows the item's name, or null without an item.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;

import tr.com.sysabex.data.ui.FileItemVo;

/** Binding for R.layout.item_files_grid: one file cell of the grid; it shows the file's name. */
public class ItemFilesGridBinding2 extends ItemFilesGridBinding {
    /** 0x1 the file item, 0x2 a full rebind. */
    private long dirtyFlags = -1L;

    public ItemFilesGridBinding2(DataBindingComponent bindingComponent, View root) {
        // Eleven slots, none from an id table: the root plus the ten views passed to the
        // superclass from slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, null));
    }

    private ItemFilesGridBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3],
                (ImageView) bindings[4], (ImageView) bindings[5], (ShapeableImageView) bindings[6],
                (ImageView) bindings[7], (LinearLayout) bindings[8], (TextView) bindings[9], (TextView) bindings[10]);
        // Clears the tag of every mapped view, slot 0 included, before setRootTag marks the root
        // as belonging to this binding.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPosition(Integer position) {
        this.position = position;
    }

    @Override
    public void setFileItem(FileItemVo fileItem) {
        this.fileItem = fileItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void setSelectionState(ViewCallback selectionState) {
        this.selectionState = selectionState;
    }

    @Override
    public void setThumbnailState(PopupClickListener thumbnailState) {
        this.thumbnailState = thumbnailState;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits instead of adding to them; 0x2 alone is enough because
            // executeBindings only tests for any bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a setter that runs after the
            // lock is released sets a bit again and gets its own pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        if (flags != 0L) {
            // TextViewBindingAdapter.setText skips the update when the new text equals the shown
            // one.
            TextViewBindingAdapter.setText(titleView, fileItem != null ? fileItem.getName() : null);
        }
    }
}
