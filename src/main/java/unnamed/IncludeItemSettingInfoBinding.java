package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.include_item_setting_info, one row of the settings screen (the row type of
 * SettingInfoBinding): the whole row takes the click. The layout has no variables, so nothing is bound.
 */
public class IncludeItemSettingInfoBinding extends ViewDataBinding {
    public final View itemLayout;

    public IncludeItemSettingInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        itemLayout = root;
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
