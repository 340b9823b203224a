/*
 * Abstract binding for the file info layout. It exposes the included private-share and toolbar
 * bindings and a container layout, and it holds four variables: toolbar visibility, the file info,
 * a SharingPresenter and a FileDetailsPresenter. Only the file info has a getter here, and
 * subclasses implement every setter.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import tr.com.sysabex.data.ui.FileInfoVo;

/** Binding for R.layout.fragment_file_info: toolbar, the file's details and who it is shared with. */
public abstract class FileInfoBinding extends ViewDataBinding {
    public final PrivateShareBinding privateShareBinding;
    public final ToolbarBinding5 toolbarBinding;
    public final LinearLayout containerLayout;
    /**
     * A boxed Boolean, so it can be null until its setter runs, not just true or false.
     */
    protected Boolean toolbarVisible;
    protected FileInfoVo fileInfo;
    protected SharingPresenter sharingPresenter;
    /**
     * Holds the FileDetailsPresenter under the variable name handler. Its type ties it to that
     * presenter class alone.
     */
    protected FileDetailsPresenter handler;

    protected FileInfoBinding(Object component, View root, int localFieldCount, PrivateShareBinding privateShareBinding, ToolbarBinding5 toolbarBinding, LinearLayout containerLayout) {
        super(component, root, localFieldCount);
        this.privateShareBinding = privateShareBinding;
        this.toolbarBinding = toolbarBinding;
        this.containerLayout = containerLayout;
    }

    public FileInfoVo getFileInfo() {
        return fileInfo;
    }

    /** The details show only once loaded; until then only the progress shows. */
    public abstract void setToolbarVisible(Boolean toolbarVisible);

    public abstract void setFileInfo(FileInfoVo fileInfo);

    public abstract void setSharingPresenter(SharingPresenter sharingPresenter);

    public abstract void setHandler(FileDetailsPresenter handler);
}
