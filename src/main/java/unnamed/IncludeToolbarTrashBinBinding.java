/*
 * Binds the trash bin toolbar: the back icon, the title and the empty trash text come from the
 * layout's binding tags, which are then cleared. A long of dirty bits drives the passes, with bit
 * 1 for a new title and bit 2 for a full invalidation, and executeBindings writes the title when
 * either bit is set. The clickable, selectable, editable and deletable setters store their values
 * without requesting a rebind, and no pass reads them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.include_toolbar_trash_bin: back button, title and the empty trash button.
 * Only the title is shown from the bound values; the others are kept for the host's bindings.
 */
public class IncludeToolbarTrashBinBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final TextView emptyTrashButton;
    public final TextView titleView;
    private String title;
    private boolean clickable;
    private boolean selectable;
    private boolean editable;
    private boolean deletable;
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces the value with 2.
     */
    private long dirtyFlags = -1L;

    public IncludeToolbarTrashBinBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, null, null));
    }

    private IncludeToolbarTrashBinBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        backButton = (ImageView) bindings[1];
        titleView = (TextView) bindings[2];
        emptyTrashButton = (TextView) bindings[3];
        root.setTag(null);
        backButton.setTag(null);
        titleView.setTag(null);
        emptyTrashButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Adds bit 1 to whatever is already pending instead of doing a full invalidation.
     */
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Mask 3 covers both bits. After setTitle alone the flags are 1, after invalidateAll they
        // are 2, and 1 & 3 and 2 & 3 are both non-zero, so the title is written either way.
        if ((flags & 3L) != 0L) {
            titleView.setText(title);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits rather than adding to them; bit 2 alone still passes the
            // mask.
            dirtyFlags = 2L;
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
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
