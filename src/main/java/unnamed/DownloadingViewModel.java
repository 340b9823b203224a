package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tr.com.sysabex.data.ui.UploadingViewVo;

/**
 * Binding of the uploads view at the bottom of the main screen (layout bottom_uploading_view): the
 * count and progress of the uploads, the list of files and the expand and close controls.
 */
public abstract class DownloadingViewModel extends ViewDataBinding {
    public final ImageView actionView;
    public final ConstraintLayout clContainer;
    public final ImageView iconView;
    public final RecyclerView rvUploadingFiles;
    protected UploadingViewVo uploadingVo;

    protected DownloadingViewModel(Object bindingComponent, View root, int localFieldCount, ImageView actionView,
            ConstraintLayout clContainer, ImageView iconView, RecyclerView rvUploadingFiles) {
        super(bindingComponent, root, localFieldCount);
        this.actionView = actionView;
        this.clContainer = clContainer;
        this.iconView = iconView;
        this.rvUploadingFiles = rvUploadingFiles;
    }

    public abstract void setUploadingVo(UploadingViewVo uploadingVo);

    public UploadingViewVo getUploadingVo() {
        return uploadingVo;
    }
}
