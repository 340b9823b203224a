/*
 * Wraps the inflated fragment_switch_account layout as a binding with no variables and no observed
 * fields, so every binding hook does nothing and the screen never has pending work.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.sysabex.lifebox.business.R;

/** The fragment_switch_account screen: a plain progress screen while an account signs in, switches or signs out. */
public class FragmentSwitchAccountBinding extends ViewDataBinding {

    protected FragmentSwitchAccountBinding(View root) {
        // Passes no binding component and zero local fields, and looks up no views, so callers
        // reach the children through getRoot().
        super(null, root, 0);
    }

    public static FragmentSwitchAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater returns the parent itself, and that parent
        // becomes this binding's root.
        return new FragmentSwitchAccountBinding(inflater.inflate(R.layout.fragment_switch_account, parent, attachToParent));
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
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected void executeBindings() {
    }
}
