/*
 * Data binding for a progress dialog layout with a container, a circular progress indicator and a
 * description text view, driven by indeterminate and progress values. Each setter stores its
 * value, sets its dirty bit and requests a rebind. executeBindings then reads and clears the bits
 * under the lock and pushes only the changed values to the indicator.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.sysabex.lifebox.business.R;

public class ProgressDialogBinding extends ProgressDialogBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_desc_dialog, 2);
    }

    /**
     * Bit 1 marks indeterminate, 2 progress and 4 a full invalidation; -1 keeps every bit set
     * until the constructor's invalidateAll narrows the flags to 4.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final LinearLayout container;
    @NonNull
    private final CircularProgressIndicator progressIndicator;

    public ProgressDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        3,
                        includedLayouts,
                        viewIdMap
                )
        );
    }

    private ProgressDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, found through the id map entry, becomes the description view held by the base
        // class, while slots 0 and 1 are kept in this class.
        super(bindingComponent, root, 0, (TextView) bindings[2]);

        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.progressIndicator = (CircularProgressIndicator) bindings[1];
        this.progressIndicator.setTag(null);

        this.setRootTag(root);
        invalidateAll();
    }

    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean indeterminate = this.indeterminate;
        int progress = this.progress;

        // Example: after setProgress(40) the flags are 2, so 2 & 5 is 0 and the indeterminate
        // state is left alone, while 2 & 6 is 2 and the indicator gets 40. After invalidateAll the
        // flags are 4, which matches both masks.
        long dirtyProgressFlag = flags & 6L;
        if ((flags & 5L) != 0L) {
            // Within one pass, indeterminate mode is applied before the progress value.
            this.progressIndicator.setIndeterminate(indeterminate);
        }

        if (dirtyProgressFlag != 0L) {
            this.progressIndicator.setProgress(progress);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void setProgress(int progress) {
        this.progress = progress;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(133);
        super.requestRebind();
    }

    /**
     * Passing null for either id throws NullPointerException when the value is unboxed for its
     * setter; ids other than 78 and 133 return false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (78 == variableId) {
            this.setIndeterminate((Boolean) variable);
        } else {
            if (133 != variableId) {
                return false;
            }
            this.setProgress((Integer) variable);
        }
        return true;
    }

}
