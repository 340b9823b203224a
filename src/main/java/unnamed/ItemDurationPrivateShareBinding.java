/*
 * Binds one duration choice to a CheckedTextView that is the layout's root. setItem or
 * invalidateAll marks it dirty and requests a rebind. executeBindings copies the item's title and
 * checked state into the view. The flag starts true, so hasPendingBindings reports a pending bind
 * from construction on.
 */
package unnamed;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tr.com.sysabex.data.ui.DurationPrivateShareVo;

/** Binding for R.layout.item_duration_private_share: one share duration, checked when chosen. */
public class ItemDurationPrivateShareBinding extends ViewDataBinding {
    public final CheckedTextView durationView;
    private DurationPrivateShareVo item;
    private boolean dirty = true;

    public ItemDurationPrivateShareBinding(DataBindingComponent bindingComponent, View root) {
        // One slot: the root itself is the duration view, found without an id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemDurationPrivateShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        durationView = (CheckedTextView) bindings[0];
        durationView.setTag(null);
        setRootTag(root);
    }

    public void setItem(DurationPrivateShareVo item) {
        this.item = item;
        dirty = true;
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // Without an item, the view keeps its text and check mark.
        if (item != null) {
            durationView.setText(item.getTitle());
            durationView.setChecked(item.isChecked());
        }
    }
}
