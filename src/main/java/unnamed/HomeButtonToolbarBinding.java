package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * The toolbar with a home (back) button, include_toolbar_with_home_button. The screens' bindings
 * name it HomeButtonToolbarBinding, SwitchRowView, IncludeToolbarWithHomeButtonBinding or
 * ToolbarBinding5; the layout's binding (ToolbarBinding6) is all four.
 */
public abstract class HomeButtonToolbarBinding extends ViewDataBinding {
    public final ImageView backButton;
    protected final ImageView ivHome;
    public final Toolbar toolbar;
    protected String mTitle;
    protected String mSubtitle;
    protected boolean mHomeVisible;

    protected HomeButtonToolbarBinding(Object bindingComponent, View root, int localFieldCount, ImageView homeButton, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = homeButton;
        this.ivHome = homeButton;
        this.toolbar = toolbar;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setHomeVisible(boolean homeVisible);
}
