package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import tr.com.sysabex.data.ui.FileVersionVo;

/**
 * Binding for R.layout.item_files_version, one row of the file version list. keepIcon is the
 * row's more-actions button.
 */
public abstract class ViewDataBindingBase extends ViewDataBinding {
    public final ImageView keepIcon;
    /** keepIcon under the name the row (SelectableFileVersionViewHolder) uses. */
    public final ImageView ivMoreActions;
    public final ImageView ivTypeFile;
    protected FileVersionVo version;
    protected PopupClickListener listener;
    protected boolean selected;

    protected ViewDataBindingBase(Object component, View root, int localFieldCount, ImageView keepIcon, ImageView ivTypeFile) {
        super(component, root, localFieldCount);
        this.keepIcon = keepIcon;
        this.ivMoreActions = keepIcon;
        this.ivTypeFile = ivTypeFile;
    }

    public abstract void setVersion(FileVersionVo version);

    public abstract void setListener(PopupClickListener listener);

    public abstract void setSelected(boolean selected);

    // The variables under the names the row uses: the version, the row as the click listener, the row marked.
    public FileVersionVo getFileVersion() {
        return version;
    }

    public void setFileVersion(FileVersionVo fileVersion) {
        setVersion(fileVersion);
    }

    public PopupClickListener getHolder() {
        return listener;
    }

    public void setHolder(PopupClickListener holder) {
        setListener(holder);
    }

    public void setActionsEnabled(boolean enabled) {
        setSelected(enabled);
    }

}
