/*
 * An abstract data binding base for the item_files_grid_rename layout. It exposes that layout's
 * views as public final fields and holds the RenameFileVo variable that a concrete subclass
 * receives through bind. The inflate methods create the binding without a parent, and the
 * one-argument form uses DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysabex.lifebox.business.R;

import tr.com.sysabex.data.ui.RenameFileVo;
import tr.com.sysabex.ui.view.KeyboardSaverEditText;

public abstract class RenameFileItemBinding extends ViewDataBinding {
    public final KeyboardSaverEditText editName;
    public final ImageView ivIcon;
    public final ImageView ivMore;
    public final LinearLayout llDetails;
    public final ConstraintLayout llParent;
    public final TextView tvSubtitle;
    public final TextView tvTitle;
    protected RenameFileVo mRenameFile;

    public abstract void bind(RenameFileVo renameFileVo);

    protected RenameFileItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, ImageView ivMore, KeyboardSaverEditText editName, ConstraintLayout llParent, LinearLayout llDetails, TextView tvTitle, TextView tvSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.ivMore = ivMore;
        this.editName = editName;
        this.llParent = llParent;
        this.llDetails = llDetails;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
    }

    public static RenameFileItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RenameFileItemBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attach set to false, the root is not added to any container, and
        // no parent layout params are applied while inflating.
        return (RenameFileItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_files_grid_rename, (ViewGroup) null, false, component);
    }
}
