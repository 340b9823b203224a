/*
 * Abstract binding that exposes one file row's views and the variables its layout binds: the
 * FileItemVo, a subtitle count, an active flag, a ViewCallback, a PopupClickListener for the
 * three-dots menu, and the row position. Each variable has a getter that returns its protected
 * field and an abstract setter that a subclass implements. The getters therefore report whatever
 * the subclass last stored.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tr.com.sysabex.data.ui.FileItemVo;

/**
 * One file row of a list (item_files_linear): icon, name, subtitle, state icons and the three-dots
 * button, bound to a FileItemVo.
 */
public abstract class FileItemBinding extends ViewDataBinding {
    public final FrameLayout itemView;
    public final FrameLayout nameContainer;
    public final ImageView favoriteIcon;
    public final ImageView threeDotsButton;
    public final ImageView selectionView;
    public final ImageView sharedIcon;
    public final ImageView publicLinksIcon;
    public final ImageView fileIcon;
    public final LinearLayout llContainer;
    public final LinearLayout llTitleContainer;
    public final TextView subtitleView;
    public final TextView nameView;
    /**
     * A boxed Integer, so unlike active and position it can be null; it starts as null.
     */
    protected Integer subtitleCount;
    protected FileItemVo fileItem;
    /**
     * Primitives start at their defaults, so before their setters run active reads false and
     * position reads 0.
     */
    protected boolean active;
    protected ViewCallback listener;
    protected PopupClickListener menuListener;
    /**
     * Position 0 is both the default and a real first row, so a read cannot tell an unset position
     * from row zero.
     */
    protected int position;

    protected FileItemBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout itemView,
                              FrameLayout nameContainer, ImageView favoriteIcon, ImageView threeDotsButton,
                              ImageView selectionView, ImageView sharedIcon, ImageView publicLinksIcon, ImageView fileIcon,
                              LinearLayout llContainer, LinearLayout llTitleContainer, TextView subtitleView, TextView nameView) {
        // The superclass receives the component, root and field count. The twelve views are stored
        // exactly as passed, with no null checks.
        super(bindingComponent, root, localFieldCount);
        this.itemView = itemView;
        this.nameContainer = nameContainer;
        this.favoriteIcon = favoriteIcon;
        this.threeDotsButton = threeDotsButton;
        this.selectionView = selectionView;
        this.sharedIcon = sharedIcon;
        this.publicLinksIcon = publicLinksIcon;
        this.fileIcon = fileIcon;
        this.llContainer = llContainer;
        this.llTitleContainer = llTitleContainer;
        this.subtitleView = subtitleView;
        this.nameView = nameView;
    }

    public Integer getSubtitleCount() {
        return subtitleCount;
    }

    public FileItemVo getFileItem() {
        return fileItem;
    }

    public boolean getActive() {
        return active;
    }

    public ViewCallback getListener() {
        return listener;
    }

    public PopupClickListener getMenuListener() {
        return menuListener;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Every setter is abstract, so updating the views on a change depends on the subclass.
     */
    public abstract void setSubtitleCount(Integer subtitleCount);

    public abstract void setFileItem(FileItemVo fileItem);

    public abstract void setActive(boolean active);

    public abstract void setListener(ViewCallback listener);

    public abstract void setMenuListener(PopupClickListener menuListener);

    public abstract void setPosition(int position);
}
