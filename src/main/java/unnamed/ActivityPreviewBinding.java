/*
 * Maps the preview layout's views into three slots and exposes two of them as fields. With no
 * variables or observed fields, its dirty flag only records whether a rebind has been requested.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysabex.lifebox.business.R;

/**
 * Binding of activity_preview: the fragment container and the view that snackbars anchor to.
 * No variables are bound.
 */
public class ActivityPreviewBinding extends ViewDataBinding {

    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slot 0 is the root.
        viewIds.put(R.id.fl_content, 1);
        viewIds.put(R.id.v_snackbar_position, 2);
    }

    public final FrameLayout flContent;
    public final View vSnackbarPosition;
    /**
     * -1 marks it pending until the constructor's invalidateAll sets 1; executeBindings clears it
     * to 0.
     */
    private long dirtyFlags = -1L;

    public ActivityPreviewBinding(DataBindingComponent bindingComponent, View root) {
        // No included layouts are passed. The three slots are the root plus the two views found by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private ActivityPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0);
        this.flContent = (FrameLayout) bindings[1];
        this.vSnackbarPosition = (View) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
        // Reports every variable as handled without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
