package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tr.com.sysabex.data.ui.DownloadingViewVo;
import tr.com.sysabex.data.ui.ExpandableBottomVo;

/**
 * Binding of the downloads view at the bottom of the main screen (layout bottom_downloading_view):
 * the count and progress of the downloads, the list of files and the expand and close controls.
 */
public abstract class UploadingViewModel extends ViewDataBinding {
    public final ImageView closeButton;
    public final ConstraintLayout clContainer;
    public final ImageView downloadButton;
    public final RecyclerView rvDownloadingFiles;
    protected DownloadingViewVo downloadingViewVo;

    protected UploadingViewModel(Object bindingComponent, View root, int localFieldCount, ImageView closeButton,
            ConstraintLayout clContainer, ImageView downloadButton, RecyclerView rvDownloadingFiles) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.clContainer = clContainer;
        this.downloadButton = downloadButton;
        this.rvDownloadingFiles = rvDownloadingFiles;
    }

    public abstract void setDownloadingViewVo(DownloadingViewVo downloadingViewVo);

    public DownloadingViewVo getDownloadingViewVo() {
        return downloadingViewVo;
    }

    /** The state of this expandable view: the downloads' own. */
    public ExpandableBottomVo getExpandableBottomVo() {
        return downloadingViewVo;
    }
}
