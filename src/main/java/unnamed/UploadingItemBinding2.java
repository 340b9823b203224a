/*
 * Data-binding holder for an uploading list item: an icon, the included uploads binding, and
 * checked and view-object values supplied through abstract setters.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import tr.com.sysabex.data.ui.UploadingViewVo;

public abstract class UploadingItemBinding2 extends ViewDataBinding {
    public final ImageView icon;
    public final UploadingItemBinding innerBinding;
    protected boolean mChecked;
    protected UploadingViewVo mUploadingView;

    public abstract void setChecked(boolean checked);

    public abstract void setUploadingView(UploadingViewVo uploadingViewVo);

    /**
     * innerBinding is the binding of the included uploads view. icon is the image view of this item.
     */
    protected UploadingItemBinding2(Object obj, View view, int i, ImageView imageView, UploadingItemBinding uploadingItemBinding) {
        super(obj, view, i);
        this.icon = imageView;
        this.innerBinding = uploadingItemBinding;
    }

    /**
     * Returns mUploadingView, which is null until a subclass assigns it.
     */
    public UploadingViewVo getUploadingView() {
        return this.mUploadingView;
    }
}
