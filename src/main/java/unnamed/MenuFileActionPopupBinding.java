package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for R.layout.menu_file_action_popup: the file actions popup's list, the same shape as the label filter popup. */
public class MenuFileActionPopupBinding extends MenuLabelFilterPopupBinding2 {
    public MenuFileActionPopupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
