/*
 * Data-binding base for an uploading-item row. It holds a root ConstraintLayout, an icon, an
 * action image, a content layout and a RecyclerView, all final and set once by the constructor. It
 * also keeps the UploadingViewVo field that setUploadingVo is declared to handle.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tr.com.sysabex.data.ui.UploadingViewVo;

public abstract class UploadingItemBinding extends ViewDataBinding {
    public final ImageView actionView;
    public final LinearLayout contentLayout;
    public final ImageView iconView;
    public final RecyclerView listView;
    public final ConstraintLayout rootLayout;
    protected UploadingViewVo uploadingVo;

    /**
     * Parameters are positional: rootLayout, iconView, actionView, contentLayout and listView. A
     * subclass must pass them in exactly this order, because the five views have overlapping
     * types.
     */
    protected UploadingItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView iconView, ImageView actionView, LinearLayout contentLayout, RecyclerView listView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.actionView = actionView;
        this.contentLayout = contentLayout;
        this.listView = listView;
    }

    public abstract void setUploadingVo(UploadingViewVo uploadingVo);

    /**
     * Returns the uploadingVo field as it stands, which is null until a subclass assigns it.
     */
    public UploadingViewVo getUploadingVo() {
        return this.uploadingVo;
    }
}
