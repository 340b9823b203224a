/*
 * Base data binding for a layout with a header binding, a list container and a recycler view. The
 * constructor stores the views a subclass passes in, and setViewModel is left to that subclass;
 * viewModel is protected so the subclass can keep and read it.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding extends ViewDataBinding {

    public final ToolbarActivityBinding headerBinding;
    public final LinearLayout listContainer;
    public final RecyclerView recyclerView;
    protected PrivateShareViewModel viewModel;

    protected RecyclerViewBinding(Object component, View root, int _localFieldCount
            , ToolbarActivityBinding headerBinding
            , LinearLayout listContainer
            , RecyclerView recyclerView
    ) {
        super(component, root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable final PrivateShareViewModel viewModel);
}
