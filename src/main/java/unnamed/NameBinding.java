/*
 * Data binding for a layout with a LinearLayout root, a TextView that shows the name variable, and
 * a tv_ok TextView handed to the superclass. setName marks dirty bit 0x1 and requests a rebind,
 * and executeBindings copies the name into the text view. The dirty bits are read and cleared
 * under the binding's lock, so a setName that lands after the snapshot sets its bit again and is
 * applied on the next rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sysabex.lifebox.business.R;

public class NameBinding extends DialogDeletedAccountBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // tv_ok has no binding expression but still gets slot 2 of the three-slot view array, and
        // that slot is passed to the superclass.
        NameBinding.viewsWithIds.put(R.id.tv_ok, 2);
    }

    private final LinearLayout containerView;
    private long dirtyFlags;
    private final TextView nameView;

    public NameBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, NameBinding.includes, NameBinding.viewsWithIds));
    }

    private NameBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (TextView)array[2]);
        // Starts with every bit set; invalidateAll then replaces the bits with 0x2 and requests
        // the first rebind.
        dirtyFlags = -1L;
        (containerView = (LinearLayout)array[0]).setTag((Object)null);
        (nameView = (TextView)array[1]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String name = this.name;
        // Mask 0x3 covers 0x1, set by setName, and 0x2, set by invalidateAll. For example, right
        // after construction the bits are 0x2, so the text is set from the current name even if
        // setName was never called.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.nameView, name);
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
            // Assigning rather than OR-ing is harmless here, because 0x2 lies inside the mask
            // executeBindings checks.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so change events never mark anything dirty.
        return false;
    }

    @Override
    public void setName(final String name) {
        this.name = name;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object name) {
        final boolean handled = true;
        // Only variable id 111, the id that setName notifies, is handled; any other id returns
        // false.
        if (variableId != 111) {
            return false;
        }
        this.setName((String)name);
        return handled;
    }
}
