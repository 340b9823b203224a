/*
 * Data binding that shows a circular progress indicator inside a frame and hides the frame unless
 * the progress value lies within 0 to 100. Setters mark dirty bits and request a rebind.
 * executeBindings later reads and clears those bits under the lock, then pushes visibility and
 * progress to the two views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public class DownloadProgressBindingImpl extends DownloadProgressBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final FrameLayout mboundView0;
    private final CircularProgressIndicator mboundView1;


    /**
     * Bit 0x1 marks a progress change and 0x2 a full invalidation; 0x4 and 0x8 are set only on the
     * local copy during executeBindings.
     */
    private long mDirtyFlags = -1L;

    public DownloadProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the 2 views of this layout into an array in which index 0 is the
        // frame and index 1 is the indicator.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DownloadProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CircularProgressIndicator) bindings[1];
        this.mboundView1.setTag(null);
        
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only this one variable id is accepted; the value is unboxed, so a null Integer throws
        // NullPointerException.
        if (42 == variableId) {
            setDownloadProgress((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDownloadProgress(int downloadProgress) {
        this.progress = downloadProgress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setter call during binding
            // sets fresh bits and requests another pass.
            mDirtyFlags = 0;
        }
        int progress = this.progress;

        boolean progressAboveMinusOne = false;
        boolean progressAtMostHundred = false;
        boolean progressVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // Progress -1 sets 0x4 and skips the upper check, so the frame is hidden. 50 sets 0x8,
            // passes progress <= 100 and is shown. 101 passes this test but fails the next one, so
            // it is hidden.
            progressAboveMinusOne = progress > -1;
            if (progressAboveMinusOne) {
                    dirtyFlags |= 0x8L;
            } else {
                    dirtyFlags |= 0x4L;
            }
        }
        // 0x8L is only set while the lower bound holds
        if ((dirtyFlags & 0x8L) != 0) {
            progressAtMostHundred = progress <= 100;
        }

        if ((dirtyFlags & 0x3L) != 0) {
                progressVisible = progressAboveMinusOne ? progressAtMostHundred : false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setVisibility(VisibilityUtils.toVisibility(progressVisible));
            this.mboundView1.setProgress(progress);
        }
    }
}
