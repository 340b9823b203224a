package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tr.com.sysabex.data.ui.SharingInfoVo;

/**
 * Binding for R.layout.include_sharing_info_private_share: who a file is shared with, the arrow
 * to the member list, the plus that shares with more people and the count of the others.
 */
public abstract class PrivateShareBinding extends ViewDataBinding {
    public final ImageView ivArrow;
    public final ImageView ivPlus;
    public final TextView tvContactCount;
    protected SharingInfoVo mSharingInfoVo;
    protected SharingPresenter mViewModel;

    protected PrivateShareBinding(Object component, View root, int localFieldCount, ImageView ivArrow, ImageView ivPlus, TextView tvContactCount) {
        super(component, root, localFieldCount);
        this.ivArrow = ivArrow;
        this.ivPlus = ivPlus;
        this.tvContactCount = tvContactCount;
    }

    public abstract void setSharingInfoVo(SharingInfoVo sharingInfoVo);

    public abstract void setViewModel(SharingPresenter viewModel);
}
