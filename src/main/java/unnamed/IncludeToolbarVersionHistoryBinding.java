/*
 * Binds the version history toolbar, taking all its views from the layout's binding tags. The back
 * icon and the three dots icon go to the ToolbarVersionHistoryBinding base, and the title view is
 * held here. setTitle and invalidateAll only record dirty bits and request a rebind; each pass
 * clears the bits and writes the title unconditionally.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** The bound form of R.layout.include_toolbar_version_history; shows its title. */
public class IncludeToolbarVersionHistoryBinding extends ToolbarVersionHistoryBinding {
    private final TextView titleView;
    /**
     * Bit 1 marks a title change and bit 2 a full invalidation, but only whether the value is zero
     * is ever checked.
     */
    private long dirtyFlags = -1L;

    public IncludeToolbarVersionHistoryBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, null, null));
    }

    private IncludeToolbarVersionHistoryBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots from the layout's binding tags: back icon 1, title 2, three dots icon 3.
        super(component, root, 0, (ImageView) bindings[1], (ImageView) bindings[3]);
        titleView = (TextView) bindings[2];
        root.setTag(null);
        back.setTag(null);
        titleView.setTag(null);
        fileInfoThreeDots.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Written on every pass, whichever bit was set; a null title leaves the text empty.
        titleView.setText(title);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
