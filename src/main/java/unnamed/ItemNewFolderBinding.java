/*
 * Binds the inline new-folder row's name field in both directions. A TextWatcher writes each edit
 * into the name of the current FolderItemVo. Going the other way, setFolderItem sets bit 1 and
 * invalidateAll sets bit 8, and executeBindings then copies the item's name into the field.
 * setSelectionMode sets bit 4, while setListener only stores the listener. setVariable and
 * onFieldChange return false, so values reach this binding only through its setters.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tr.com.sysabex.data.ui.FolderItemVo;

/**
 * The inline new-folder row (item_new_folder): the name field, written back to the FolderItemVo
 * as the user types. Bits: 1 folderItem, 4 selection mode, 8 full rebind.
 */
public class ItemNewFolderBinding extends ViewDataBinding {
    public final EditText etFolderName;
    private FolderItemVo folderItem;
    private FolderAdapter.NewFolderListener listener;
    private boolean selectionMode;
    /**
     * Starts with every bit dirty; the constructor's invalidateAll narrows the flags to 8.
     */
    private long mDirtyFlags = -1L;

    public ItemNewFolderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemNewFolderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.etFolderName = (EditText) bindings[1];
        this.etFolderName.setTag(null);
        ((View) bindings[0]).setTag(null);
        // The watcher is attached once, in the constructor, and writes to whichever folderItem is
        // current when the text changes. With no item set, an edit stays only in the view.
        this.etFolderName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (folderItem != null) {
                    folderItem.setName(s.toString());
                }
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    public FolderItemVo getFolderItem() {
        return folderItem;
    }

    public void setFolderItem(FolderItemVo folderItem) {
        this.folderItem = folderItem;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    public FolderAdapter.NewFolderListener getListener() {
        return listener;
    }

    public void setListener(FolderAdapter.NewFolderListener listener) {
        this.listener = listener;
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Mask 9 covers bit 1 (a new item) and bit 8 (a full rebind). A selection mode change on
        // its own gives 4 & 9 = 0, so the field is left alone.
        if ((dirtyFlags & 9L) != 0 && folderItem != null) {
            String name = folderItem.getName();
            // Comparing first means the text is only replaced when it differs, so the caret does
            // not jump while the user types. A null name keeps the current text.
            if (name != null && !name.equals(etFolderName.getText().toString())) {
                etFolderName.setText(name);
                // Puts the caret after the last character, for example at 10 for a 10-character
                // name.
                etFolderName.setSelection(name.length());
            }
        }
    }
}
