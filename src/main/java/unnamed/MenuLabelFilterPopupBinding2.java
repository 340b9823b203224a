/*
 * Data binding for a layout made of a root view and one RecyclerView. The constructor maps both
 * views, clears their tags, marks the root and asks for a first binding pass. Nothing is bound, so
 * that pass does no work.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for R.layout.menu_label_filter_popup: the popup's list of labels. It has no variables. */
public class MenuLabelFilterPopupBinding2 extends MenuLabelFilterPopupBinding {
    public MenuLabelFilterPopupBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 2 views under root. Index 0 is the root and index 1 is the list, as
        // the casts in the next constructor show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private MenuLabelFilterPopupBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields, which is why onFieldChange never has anything
        // to handle.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        recyclerView.setTag(null);
        setRootTag(root);
        // The rebind this schedules runs the empty executeBindings, so the first pass changes no
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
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
    }
}
