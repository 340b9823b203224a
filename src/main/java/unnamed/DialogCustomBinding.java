/*
 * Binds a layout that has no variables or observed fields, so every binding step does nothing.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for R.layout.dialog_custom: the layout has no variables, so nothing is bound. */
public class DialogCustomBinding extends ViewDataBinding {
    public DialogCustomBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local fields: this binding never observes any live data.
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so there is never a rebind for executePendingBindings to run.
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
