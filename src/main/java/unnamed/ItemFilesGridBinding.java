/*
 * Data-binding base for the item_files_grid layout. It holds the grid item's views and layout
 * variables for position, file item, selection flag, selection callback, thumbnail state and span
 * count. The static inflate methods build it from R.layout.item_files_grid, and the abstract
 * setters receive each variable.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.sysabex.lifebox.business.R;

import tr.com.sysabex.data.ui.FileItemVo;

/**
 * Grid file item layout (icons, title, subtitle).
 */
public abstract class ItemFilesGridBinding extends ViewDataBinding {

    public final ImageView checkIcon;
    public final ImageView favoriteIcon;
    public final ImageView shareIcon;
    public final ImageView moreIcon;
    public final ImageView typeIcon;
    public final ShapeableImageView thumbnailImage;
    public final ImageView badgeIcon;
    public final LinearLayout infoContainer;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * Layout variables kept for subclasses; this class never assigns them, so each stays at its
     * Java default (null, false or 0) until a subclass stores a value.
     */
    protected Integer position;
    protected FileItemVo fileItem;
    protected boolean selected;
    protected ViewCallback selectionState;
    protected int spanCount;
    protected PopupClickListener thumbnailState;

    protected ItemFilesGridBinding(Object bindingComponent, View root, int localFieldCount, ImageView checkIcon, ImageView favoriteIcon, ImageView shareIcon, ImageView moreIcon, ImageView typeIcon, ShapeableImageView thumbnailImage, ImageView badgeIcon, LinearLayout infoContainer, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.checkIcon = checkIcon;
        this.favoriteIcon = favoriteIcon;
        this.shareIcon = shareIcon;
        this.moreIcon = moreIcon;
        this.typeIcon = typeIcon;
        this.thumbnailImage = thumbnailImage;
        this.badgeIcon = badgeIcon;
        this.infoContainer = infoContainer;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Position is boxed, so null is a possible value distinct from 0.
     */
    public abstract void setPosition(Integer position);

    /**
     * Same as the four-argument overload, but uses the default binding component from
     * DataBindingUtil.
     */
    @androidx.annotation.NonNull
    public static ItemFilesGridBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ItemFilesGridBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // inflateInternal inflates item_files_grid under root, attaching it only when attachToRoot
        // is true; the cast holds only if that layout's binding is this type.
        return (ItemFilesGridBinding)ViewDataBinding.<ItemFilesGridBinding>inflateInternal(inflater, R.layout.item_files_grid, root, attachToRoot, component);
    }

    public abstract void setFileItem(FileItemVo fileItem);

    public abstract void setSelected(boolean selected);

    public abstract void setSelectionState(ViewCallback selectionState);

    public abstract void setThumbnailState(PopupClickListener thumbnailState);

}
