/*
 * Data binding for a layout that wraps a coordinator layout holding two included child bindings,
 * an uploading view and a downloading view. It binds no expressions of its own: executeBindings
 * only clears its dirty bits and runs the two children. Change callbacks, pending checks,
 * invalidation and the lifecycle owner are forwarded to those children or gathered from them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sysabex.lifebox.business.R;

public class TransferStatusBinding extends ActivityFileVersionBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray sparseViews;

    private long mDirtyFlags;

    private final FrameLayout rootLayout;

    static {
        // Five slots: the two bottom views are included inside slot 1, the coordinator, at slots 2
        // and 3, and fl_container is looked up by id into slot 4.
        IncludedLayouts layouts = new IncludedLayouts(5);
        includedLayouts = layouts;
        layouts.setIncludes(1, new String[]{"bottom_uploading_view", "bottom_downloading_view"}, new int[]{2, 3}, new int[]{R.layout.bottom_uploading_view, R.layout.bottom_downloading_view});
        SparseIntArray views = new SparseIntArray();
        sparseViews = views;
        views.put(R.id.fl_container, 4);
    }

    public TransferStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sparseViews));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return onDownloadingViewChanged((AppBar) object, fieldId);
            case 1:
                return onUploadingViewChanged((UploadingItemBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onDownloadingViewChanged(AppBar downloadingViewBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onUploadingViewChanged(UploadingItemBinding uploadingItemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.uploadingView);
        executeBindingsOn(this.downloadingView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.uploadingView.hasPendingBindings() || this.downloadingView.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.uploadingView.invalidateAll();
        this.downloadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.uploadingView.setLifecycleOwner(lifecycleOwner);
        this.downloadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    private TransferStatusBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // Slots: 0 root frame, 1 coordinator, 2 uploading child, 3 downloading child, 4 container;
        // the parent is told of two observable local fields, one for each child.
        super(bindingComponent, root, 2, (CoordinatorLayout) objs[1], (FrameLayout) objs[4], (AppBar) objs[3], (UploadingItemBinding) objs[2]);
        this.mDirtyFlags = -1L;
        this.coordinatorLayout.setTag(null);
        setContainedBinding(this.downloadingView);
        setContainedBinding(this.uploadingView);
        FrameLayout frameLayout = (FrameLayout) objs[0];
        this.rootLayout = frameLayout;
        frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
