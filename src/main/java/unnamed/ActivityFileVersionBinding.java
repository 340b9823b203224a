/*
 * Holds the four views of the file version layout as final fields, handed in through the
 * constructor. It adds no binding logic of its own, so ViewDataBinding's abstract methods are left
 * to a subclass.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_file_version: fl_container above the upload and download bottom
 * views in their coordinator.
 */
public abstract class ActivityFileVersionBinding extends ViewDataBinding {
    public final CoordinatorLayout coordinatorLayout;
    public final FrameLayout flContainer;
    public final AppBar downloadingView;
    public final UploadingItemBinding uploadingView;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observed fields. The view fields
     * are set once after super and never change.
     */
    protected ActivityFileVersionBinding(Object component, View root, int localFieldCount, CoordinatorLayout coordinatorLayout, FrameLayout flContainer, AppBar downloadingView, UploadingItemBinding uploadingView) {
        super(component, root, localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.flContainer = flContainer;
        this.downloadingView = downloadingView;
        this.uploadingView = uploadingView;
    }
}
