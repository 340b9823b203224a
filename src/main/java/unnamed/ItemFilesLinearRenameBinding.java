package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for R.layout.item_files_linear_rename: the same views as the grid cell, as a list row. */
public class ItemFilesLinearRenameBinding extends ItemFilesGridRenameBinding {
    public ItemFilesLinearRenameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
