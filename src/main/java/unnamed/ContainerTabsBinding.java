/*
 * Data-binding base for a layout with a TabLayout and a ViewPager2, exposing both views and one
 * ContainerFilesVo layout variable.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import tr.com.sysabex.data.ui.ContainerFilesVo;

public abstract class ContainerTabsBinding extends ViewDataBinding {

    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    /**
     * Read back by getContainerFiles; this class never assigns it, so it stays null until a
     * subclass stores a value.
     */
    protected ContainerFilesVo containerFiles;

    protected ContainerTabsBinding(Object bindingComponent, View root, int localFieldCount, TabLayout tabLayout, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setContainerFiles(ContainerFilesVo containerFiles);


    public ContainerFilesVo getContainerFiles() {
        return this.containerFiles;
    }

}
