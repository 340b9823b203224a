package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysabex.lifebox.business.R;

import tr.com.sysabex.data.ui.FileVersionVo;

/**
 * Binding for R.layout.item_files_version, one row of the file version list. keepIcon is the
 * row's more-actions button.
 */
public abstract class ViewDataBindingBase extends ViewDataBinding {
    public final ImageView keepIcon;
    public final ImageView ivTypeFile;
    protected FileVersionVo version;
    protected PopupClickListener listener;
    protected boolean selected;

    protected ViewDataBindingBase(Object component, View root, int localFieldCount, ImageView keepIcon, ImageView ivTypeFile) {
        super(component, root, localFieldCount);
        this.keepIcon = keepIcon;
        this.ivTypeFile = ivTypeFile;
    }

    public abstract void setVersion(FileVersionVo version);

    public abstract void setListener(PopupClickListener listener);

    public abstract void setSelected(boolean selected);

    public static ViewDataBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_files_version, parent, attachToParent);
    }
}
