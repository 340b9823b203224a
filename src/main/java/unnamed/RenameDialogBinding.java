/*
 * Data binding for a rename dialog that binds the vo's file name into etName and its default
 * drawable into the file icon. It tracks two observables: the vo as local field 0 and its
 * BindableString file name as local field 1. onFieldChange turns their change events into dirty
 * bits, and executeBindings reapplies only the views those bits affect.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysabex.lifebox.business.R;

import tr.com.sysabex.data.ui.RenameAndUploadFileDialogVo;
import tr.com.sysabex.ui.view.KeyboardSaverEditText;
import tr.com.sysabex.util.android.databinding.BindableString;

public class RenameDialogBinding extends BaseBinding2 {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Views without binding expressions still get array slots, tv_rename at 3 and iv_close at
        // 4, and both are handed to the superclass constructor.
        RenameDialogBinding.viewsWithIds.put(R.id.tv_rename, 3);
        RenameDialogBinding.viewsWithIds.put(R.id.iv_close, 4);
    }

    private final ImageView fileIcon;
    private long dirtyFlags;
    private final FrameLayout rootLayout;

    public RenameDialogBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, RenameDialogBinding.includes, RenameDialogBinding.viewsWithIds));
    }

    private RenameDialogBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The value 2 is the number of observed local fields, vo and fileName, that
        // updateRegistration uses.
        super(bindingComponent, view, 2, (KeyboardSaverEditText)array[2], (ImageView)array[4], (TextView)array[3]);
        // Starts with every bit set; invalidateAll then replaces the bits with 0x4 and requests
        // the first rebind.
        dirtyFlags = -1L;
        (rootLayout = (FrameLayout)array[0]).setTag((Object)null);
        (fileIcon = (ImageView)array[1]).setTag((Object)null);
        this.etName.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    private boolean onVoChanged(final RenameAndUploadFileDialogVo renameAndUploadFileDialogVo, final int fieldId) {
        // Only fieldId 0, the whole-object change, marks the vo dirty; notifications for single
        // properties are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onFileNameChanged(final BindableString fileName, final int fieldId) {
        // A whole-object change of the file name sets bit 0x2, which refreshes the text but not
        // the icon.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final RenameAndUploadFileDialogVo vo = this.vo;
        // The bits are 0x1 for a set or changed vo, 0x2 for a changed file name and 0x4 for a full
        // invalidate. Any of them refreshes the text, while only 0x1 or 0x4 reloads the drawable.
        // For example, a file name change raises only 0x2, and 0x2 & 0x5 is 0, so the icon keeps
        // its drawable.
        final long voOrNameDirty = dirtyFlags & 0x7L;
        BindableString fileName = null;
        Drawable defaultDrawable;
        if (voOrNameDirty != 0x0L) {
            // getDefaultDrawable needs a Context, taken from the root view; a null vo leaves the
            // icon cleared.
            defaultDrawable = (dirtyFlags & 0x5L) != 0x0L && vo != null ? vo.getDefaultDrawable(this.getRoot().getContext()) : null;
            if (vo != null) {
                fileName = vo.getFileName();
            }
            // Re-registers local field 1 on the current file name, dropping the listener on an
            // earlier vo's name; a null vo unregisters it.
            this.updateRegistration(1, fileName);
        } else {
            defaultDrawable = null;
        }
        if (voOrNameDirty != 0x0L) {
            ViewBindings.bindText(this.etName, fileName);
        }
        if ((dirtyFlags & 0x5L) != 0x0L) {
            ImageViewBindingAdapter.setImageDrawable(this.fileIcon, defaultDrawable);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is harmless here, because 0x4 lies inside both masks
            // executeBindings checks, so every view refreshes.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onVoChanged((RenameAndUploadFileDialogVo)object, fieldId);
            }
            case 1: {
                return this.onFileNameChanged((BindableString)object, fieldId);
            }
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object vo) {
        final boolean handled = true;
        // Only variable id 36, the id that setVo notifies, is handled; any other id returns false.
        if (variableId != 36) {
            return false;
        }
        this.setVo((RenameAndUploadFileDialogVo)vo);
        return handled;
    }

    @Override
    public void setVo(final RenameAndUploadFileDialogVo vo) {
        // Registering local field 0 on the new vo makes its change events reach onVoChanged.
        this.updateRegistration(0, vo);
        this.vo = vo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(36);
        super.requestRebind();
    }
}
