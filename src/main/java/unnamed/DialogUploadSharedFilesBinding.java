/*
 * Data binding for a dialog layout whose root LinearLayout is shown or hidden by the checked flag
 * and whose included bottom_uploading_view binding receives the UploadingViewVo. Setters record
 * their value, set a bit in mDirtyFlags under the object lock and request a rebind;
 * executeBindings then takes and clears the flags, updates only what those bits select, and
 * executes the inner binding. Bits: 1 inner binding changed, 2 uploading view, 4 checked, 8
 * everything.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.sysabex.lifebox.business.R;

import tr.com.sysabex.data.ui.UploadingViewVo;

public class DialogUploadSharedFilesBinding extends UploadingItemBinding2 {

    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout mboundView0;

    private long mDirtyFlags;

    static {
        // Three binding slots: 0 is the root, 1 the included bottom_uploading_view binding, 2 the
        // iv_footer ImageView.
        INCLUDES = new IncludedLayouts(3);
        INCLUDES.setIncludes(0, new String[]{"bottom_uploading_view"}, new int[]{1}, new int[]{R.layout.bottom_uploading_view});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_footer, 2);
    }

    public DialogUploadSharedFilesBinding(
            final DataBindingComponent bindingComponent,
            final View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, sViewsWithIds));
    }

    private DialogUploadSharedFilesBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        super(bindingComponent, root, 2,
                (ImageView) bindings[2],
                (UploadingItemBinding) bindings[1]
        );
        // Overwritten at once by invalidateAll below, which sets the flags to exactly 8.
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.innerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier pending bits are replaced by the single all bit.
            this.mDirtyFlags = 0x00000000000008L;
        }
        this.innerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending when any own bit is set or the included binding still has work left.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.innerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(final int variableId, final Object variableValue) {
        // The ids match those the setters pass to notifyPropertyChanged; any other id is refused
        // with false.
        switch (variableId) {
            case 82:
                setChecked((Boolean) variableValue);
                return true;
            case 183:
                setUploadingView((UploadingViewVo) variableValue);
                return true;
            default:
        }
        return false;
    }

    @Override
    public void setChecked(final boolean Checked) {
        this.mChecked = Checked;
        synchronized (this) {
            this.mDirtyFlags |= 0x00000000000004L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void setUploadingView(final UploadingViewVo UploadingView) {
        // Registers the value as observed field 1, so its changes reach onFieldChange with
        // localFieldId 1.
        updateRegistration(1, UploadingView);
        this.mUploadingView = UploadingView;
        synchronized (this) {
            this.mDirtyFlags |= 0x00000000000002L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.innerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared together under the lock, so a setter running meanwhile
            // leaves its bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean Checked = this.mChecked;
        UploadingViewVo UploadingView = this.mUploadingView;
        // 0x0c selects checked or all, 0x0a selects uploading view or all; e.g. after setChecked
        // the flags are 4, 4 & 0x0c = 4 updates visibility and 4 & 0x0a = 0 leaves the inner
        // binding alone.
        long dirtyFlagsAndChecked = dirtyFlags & 0x0cL;
        long dirtyFlagsAndUploadingView = dirtyFlags & 0x0aL;

        if (dirtyFlagsAndChecked != 0) {
            this.mboundView0.setVisibility(VisibilityUtils.toVisibility(Checked));
        }
        if (dirtyFlagsAndUploadingView != 0) {
            this.innerBinding.setUploadingVo(UploadingView);
        }
        executeBindingsOn(this.innerBinding);
    }

    private boolean onChangeBottomState(final UploadingItemBinding dataBinding, final int fieldId) {
        // Only field id 0 counts as a change; other ids return false and set no bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeUploadingViewVo(final UploadingViewVo uploadingViewVo, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            final Object object,
            final int fieldId
    ) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottomState((UploadingItemBinding) object, fieldId);
            case 1 :
                return onChangeUploadingViewVo((UploadingViewVo) object, fieldId);
        }
        return false;
    }

}
