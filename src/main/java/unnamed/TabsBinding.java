/*
 * Base binding for a layout with a switch-row header above a tab strip and a view pager. It only
 * holds the three views a subclass constructor hands in, while binding variables and logic belong
 * to that abstract class's subclasses.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsBinding extends ViewDataBinding {

    @NonNull
    public final SwitchRowView header;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    protected TabsBinding(Object _bindingComponent, View _root, int _localFieldCount, SwitchRowView header, TabLayout tabLayout,
            ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
