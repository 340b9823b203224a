/*
 * Binds a file cell in rename mode. bind stores the RenameFileVo, sets bit 0x1 and requests a
 * rebind. executeBindings clears the flags and puts the vo's file name into the edit text through
 * ViewBindings.bindText. The flags are read and cleared under the object's lock, the same lock
 * hasPendingBindings uses. Field changes and setVariable are refused.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import tr.com.sysabex.data.ui.RenameFileVo;
import tr.com.sysabex.ui.view.KeyboardSaverEditText;

/** Binding for R.layout.item_files_grid_rename: a file cell whose name is edited in place. */
public class ItemFilesGridRenameBinding extends RenameFileItemBinding {
    /** 0x1 the rename item, 0x2 a full rebind. */
    private long dirtyFlags = -1L;

    public ItemFilesGridRenameBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots, none from an id table; slot 0 is the root ConstraintLayout, which the
        // superclass also keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private ItemFilesGridRenameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2],
                (KeyboardSaverEditText) bindings[3], (ConstraintLayout) bindings[0], (LinearLayout) bindings[4],
                (TextView) bindings[5], (TextView) bindings[6]);
        // Clears the tag of every mapped view before setRootTag marks the root as this binding's.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    /** Binds the edited name two ways to renameFileVo's file name. */
    @Override
    public void bind(RenameFileVo renameFileVo) {
        this.mRenameFile = renameFileVo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind replaces any pending bits with 0x2.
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
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Both a pending bit and a vo are needed; with no vo, the edit text keeps its current
        // contents.
        if (flags != 0L && mRenameFile != null) {
            ViewBindings.bindText(editName, mRenameFile.getFileName());
        }
    }
}
