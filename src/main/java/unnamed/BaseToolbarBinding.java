package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of include_toolbar_with_home_and_plus_buttons: the back button, the plus button on the
 * right (shown when visible, drawn selected when selected) and the title.
 */
public abstract class BaseToolbarBinding extends ViewDataBinding {
    public final ImageView ivToolbarRight;
    public final ImageView ivToolbarBack;
    public final Toolbar toolbar;
    protected Boolean mSelected;
    protected Boolean mVisible;
    protected String mTitle;

    protected BaseToolbarBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivToolbarRight,
            ImageView ivToolbarBack, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.ivToolbarRight = ivToolbarRight;
        this.ivToolbarBack = ivToolbarBack;
        this.toolbar = toolbar;
    }

    public abstract void setSelected(Boolean selected);

    public abstract void setVisible(Boolean visible);

    public abstract void setTitle(String title);
}
