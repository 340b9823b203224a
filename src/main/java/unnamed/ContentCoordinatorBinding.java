/*
 * Data-binding base for a coordinator screen that holds its views, all fixed at construction: the
 * coordinator and frame containers, an included app bar, an included empty view typed as
 * UploadingItemBinding, and a loading view.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContentCoordinatorBinding extends ViewDataBinding {

    public final CoordinatorLayout coordinatorLayout;
    public final FrameLayout frameLayout;
    public final AppBar includedBar;
    public final UploadingItemBinding includedEmptyView;
    public final View loadingView;

    /**
     * Only stores the views passed in; the superclass receives the root and the local field count.
     */
    protected ContentCoordinatorBinding(Object bindingComponent, View root, int localFieldCount, CoordinatorLayout coordinatorLayout, FrameLayout frameLayout, AppBar includedBar, UploadingItemBinding includedEmptyView, View loadingView) {
        super(bindingComponent, root, localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.frameLayout = frameLayout;
        this.includedBar = includedBar;
        this.includedEmptyView = includedEmptyView;
        this.loadingView = loadingView;
    }

}
