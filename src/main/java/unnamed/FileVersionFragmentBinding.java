/*
 * Data-binding holder for the fragment_file_version layout. Its inflate methods build the view
 * tree and return this type with the coordinator, image, toolbar binding, recycler view and empty
 * view already set as final fields. The view model is supplied afterwards through the abstract
 * setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysabex.lifebox.business.R;

import tr.com.sysabex.ui.view.recycler.EndlessRecyclerView;

public abstract class FileVersionFragmentBinding extends ViewDataBinding {
    public final CoordinatorLayout coordinator;
    public final View emptyView;
    public final ImageView image;
    public final EndlessRecyclerView recyclerView;
    public final ToolbarVersionHistoryBinding toolbar;
    /**
     * Left for the concrete subclass's setViewModel to fill in; it stays null until assigned.
     */
    protected VersioningViewModel mViewModel;

    public abstract void setViewModel(VersioningViewModel versioningViewModel);

    /**
     * Arguments arrive in a different order from the field declarations, and the final View
     * argument becomes emptyView.
     */
    protected FileVersionFragmentBinding(Object obj, View view, int i, CoordinatorLayout coordinatorLayout, ImageView imageView, ToolbarVersionHistoryBinding toolbarVersionHistoryBinding, EndlessRecyclerView endlessRecyclerView, View view2) {
        super(obj, view, i);
        this.coordinator = coordinatorLayout;
        this.image = imageView;
        this.toolbar = toolbarVersionHistoryBinding;
        this.recyclerView = endlessRecyclerView;
        this.emptyView = view2;
    }

    public static FileVersionFragmentBinding inflate(LayoutInflater layoutInflater) {
        // Uses the app-wide default binding component.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static FileVersionFragmentBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and attachToParent false, so the caller must add the returned
        // root view to its container itself.
        return (FileVersionFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_file_version, null, false, obj);
    }
}
