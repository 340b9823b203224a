package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import tr.com.sysabex.data.ui.FileActionVo;
import tr.com.sysabex.ui.view.recycler.EndlessRecyclerView;

/**
 * A file list screen (fragment_file_action): the list under pull-to-refresh, for the folder or
 * action that its FileActionVo describes.
 */
public abstract class FileActionsBinding extends ViewDataBinding {
    public final FrameLayout contentContainer;
    public final EndlessRecyclerView rvFiles;
    public final SwipeRefreshLayout srlContent;
    protected FileActionVo mFileActionVo;

    protected FileActionsBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout contentContainer,
                                 EndlessRecyclerView rvFiles, SwipeRefreshLayout srlContent) {
        super(bindingComponent, root, localFieldCount);
        this.contentContainer = contentContainer;
        this.rvFiles = rvFiles;
        this.srlContent = srlContent;
    }

    public FileActionVo getFileActionVo() {
        return mFileActionVo;
    }

    public abstract void setFileActionVo(FileActionVo fileActionVo);
}
