package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tr.com.sysabex.data.ui.DownloadingViewVo;

/**
 * Binding of the download view at the bottom of a screen (layout bottom_downloading_view): the
 * sheet container, its expand and close buttons and the list of downloading files.
 */
public abstract class AppBar extends ViewDataBinding {
    public final ConstraintLayout clContainer;
    public final ImageView downloadButton;
    public final ImageView closeButton;
    public final RecyclerView rvDownloadingFiles;
    protected DownloadingViewVo downloadingViewVo;

    protected AppBar(Object bindingComponent, View root, int localFieldCount, ConstraintLayout clContainer,
            ImageView downloadButton, ImageView closeButton, RecyclerView rvDownloadingFiles) {
        super(bindingComponent, root, localFieldCount);
        this.clContainer = clContainer;
        this.downloadButton = downloadButton;
        this.closeButton = closeButton;
        this.rvDownloadingFiles = rvDownloadingFiles;
    }

    public abstract void setDownloadingViewVo(DownloadingViewVo downloadingViewVo);

    public DownloadingViewVo getDownloadingViewVo() {
        return downloadingViewVo;
    }
}
