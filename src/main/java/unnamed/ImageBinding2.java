/*
 * Data binding for a layout with a single ImageView and no bound variables. Its dirty flag only
 * records that a full rebind is pending, and executeBindings just clears it, since there is
 * nothing to write into the view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageBinding2 extends ImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll sets
     * it to 1.
     */
    private long mDirtyFlags = -1L;

    public ImageBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        1,
                        includedLayouts,
                        viewIdMap
                )
        );
    }

    private ImageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings filled one slot, and slot 0 holds the ImageView that is passed up as the
        // binding's view.
        super(bindingComponent, root, 0, (ImageView) bindings[0]);
        this.imageView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts any variable id and returns true without storing the value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
