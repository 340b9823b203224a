package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding for the item_overwrite_header row, whose container takes the overwrite-all click. */
public abstract class OverwriteHeaderBinding extends ViewDataBinding {
    public final View headerContainer;

    protected OverwriteHeaderBinding(Object bindingComponent, View root, int localFieldCount, View headerContainer) {
        super(bindingComponent, root, localFieldCount);
        this.headerContainer = headerContainer;
    }
}
