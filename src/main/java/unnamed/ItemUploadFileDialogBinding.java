/*
 * Binds one upload list row to an UploadItemVo and an UploadFileAdapter.UploadFileListener: the
 * file name, and a remove button that passes the item to onRemoveClick. setVariable sends id 181
 * to setUploadItemVo and id 101 to setListener. Each setter stores its value, sets a dirty bit (1
 * for the item, 2 for the listener), notifies observers under its id and requests a rebind;
 * invalidateAll sets bit 4. executeBindings clears every bit and rebinds both views whichever bit
 * was set.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tr.com.sysabex.data.ui.upload.UploadItemVo;

/**
 * Binds item_upload_file_dialog: the name of the file and its remove button, which tells the
 * listener.
 */
public class ItemUploadFileDialogBinding extends ViewDataBinding {
    private final TextView nameView;
    private final ImageView removeView;
    private UploadItemVo uploadItemVo;
    private UploadFileAdapter.UploadFileListener listener;
    /**
     * Starts with every bit dirty; the constructor's invalidateAll narrows the flags to 4.
     */
    private long mDirtyFlags = -1L;

    public ItemUploadFileDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemUploadFileDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        nameView = (TextView) bindings[1];
        nameView.setTag(null);
        removeView = (ImageView) bindings[2];
        removeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public UploadItemVo getUploadItemVo() {
        return uploadItemVo;
    }

    public UploadFileAdapter.UploadFileListener getListener() {
        return listener;
    }

    public void setUploadItemVo(UploadItemVo uploadItemVo) {
        this.uploadItemVo = uploadItemVo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies under the same id that setVariable maps to the item, so observers hear the
        // change under the id used to set it.
        notifyPropertyChanged(181);
        super.requestRebind();
    }

    public void setListener(UploadFileAdapter.UploadFileListener listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        if (variableId == 181) {
            // A value of another type under id 181 makes this cast throw ClassCastException. A
            // null value passes the cast and clears the item.
            setUploadItemVo((UploadItemVo) variable);
        } else if (variableId == 101) {
            setListener((UploadFileAdapter.UploadFileListener) variable);
        } else {
            // Returning false tells the caller that this binding has no variable with that id.
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        final UploadItemVo item = uploadItemVo;
        final UploadFileAdapter.UploadFileListener itemListener = listener;
        // With no item set, the name text is cleared.
        nameView.setText(item != null ? item.getName() : null);
        // The button works only when both an item and a listener are set; otherwise its click
        // listener is removed. The lambda captures this pass's locals, so it reports the item
        // bound at that time.
        removeView.setOnClickListener(item == null || itemListener == null ? null : view -> itemListener.onRemoveClick(item));
    }
}
