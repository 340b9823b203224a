package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for R.layout.menu_role_change_popup: the role change popup's list, the same shape as the label filter popup. */
public class MenuRoleChangePopupBinding extends MenuLabelFilterPopupBinding2 {
    public MenuRoleChangePopupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
