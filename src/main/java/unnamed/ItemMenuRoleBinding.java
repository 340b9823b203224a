package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for R.layout.item_menu_role: a role menu row, with the views and item of item_menu. */
public class ItemMenuRoleBinding extends ItemMenuBinding {
    public ItemMenuRoleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
