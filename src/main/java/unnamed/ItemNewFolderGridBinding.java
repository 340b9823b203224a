package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for R.layout.item_new_folder_grid: the new-folder row's name field, laid out as a grid cell. */
public class ItemNewFolderGridBinding extends ItemNewFolderBinding {
    public ItemNewFolderGridBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
