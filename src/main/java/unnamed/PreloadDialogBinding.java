/*
 * Maps the inflated views once and keeps only the message TextView, and it binds no variables:
 * each binding hook below does nothing or returns false. Callers therefore set the message's text
 * on the view directly.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for R.layout.dialog_preload: the message that PreloadDialogFragment fills in. */
public class PreloadDialogBinding extends ViewDataBinding {
    public final TextView message;

    public PreloadDialogBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the layout's bound views into a 2-slot array; slot 1 holds the
        // message.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private PreloadDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        message = (TextView) bindings[1];
        message.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // false tells the binding framework that no variable with this id exists here.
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
