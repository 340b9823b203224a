/*
 * Abstract data binding that exposes the views of a file list screen and holds the FileActionVo
 * variable. getFileActionVo reads the stored field, and subclasses supply setFileActionVo, which
 * is the only way the variable gets set.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import tr.com.sysabex.data.ui.FileActionVo;
import tr.com.sysabex.ui.view.recycler.EndlessRecyclerView;

/**
 * A file list screen (fragment_file_action): the list under pull-to-refresh, and the empty page
 * (icon and text) shown while it lists nothing, for the folder or action that its FileActionVo
 * describes.
 */
public abstract class FileActionsBinding extends ViewDataBinding {
    public final FrameLayout contentContainer;
    public final EndlessRecyclerView rvFiles;
    public final SwipeRefreshLayout srlContent;
    public final LinearLayout llEmpty;
    public final ImageView ivEmpty;
    public final TextView tvEmpty;
    /**
     * Read by getFileActionVo. It stays null until a subclass's setter stores a value.
     */
    protected FileActionVo mFileActionVo;

    protected FileActionsBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout contentContainer,
                                 EndlessRecyclerView rvFiles, SwipeRefreshLayout srlContent, LinearLayout llEmpty,
                                 ImageView ivEmpty, TextView tvEmpty) {
        // The superclass takes the binding component, root and local field count. Each view
        // reference is then stored as passed, with no null check.
        super(bindingComponent, root, localFieldCount);
        this.contentContainer = contentContainer;
        this.rvFiles = rvFiles;
        this.srlContent = srlContent;
        this.llEmpty = llEmpty;
        this.ivEmpty = ivEmpty;
        this.tvEmpty = tvEmpty;
    }

    public FileActionVo getFileActionVo() {
        return mFileActionVo;
    }

    public abstract void setFileActionVo(FileActionVo fileActionVo);
}
