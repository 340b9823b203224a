/*
 * Abstract data binding for the main activity layout. The coordinator, app bar, included
 * navigation and content bindings, tab layout, overlay view and view pager are final fields set
 * once in the constructor. Two bindable variables are declared: the screen's data object and a
 * presenter. Only the data object has a getter here; both setters are abstract, so a subclass
 * decides how new values are stored and rebound.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import tr.com.sysabex.data.ui.MainActivityVo;
import tr.com.sysabex.ui.view.MainTabLayout;

public abstract class MainActivityBinding extends ViewDataBinding {

    public final CoordinatorLayout coordinatorLayout;
    public final AppBar appBar;
    /**
     * An included layout's own binding rather than a plain view, so its variables are reached
     * through this object.
     */
    public final AccountStatusBinding navigationBar;
    public final UploadingItemBinding contentFrame;
    public final MainTabLayout tabLayout;
    public final View overlay;
    public final ViewPager2 viewPager;

    protected MainActivityVo mainActivity;

    protected WidgetViewModel presenter;

    /**
     * Receives views that are already resolved from the inflated layout and only stores them;
     * localFieldCount is passed on for the base class's change tracking.
     */
    protected MainActivityBinding(Object bindingComponent, View root, int localFieldCount, CoordinatorLayout coordinatorLayout, AppBar appBar, AccountStatusBinding navigationBar, UploadingItemBinding contentFrame, MainTabLayout tabLayout, View overlay, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.appBar = appBar;
        this.navigationBar = navigationBar;
        this.contentFrame = contentFrame;
        this.tabLayout = tabLayout;
        this.overlay = overlay;
        this.viewPager = viewPager;
    }
    public abstract void setMainActivity(MainActivityVo mainActivity);

    public MainActivityVo getMainActivity() {
        return mainActivity;
    }

    public abstract void setPresenter(WidgetViewModel presenter);

}
