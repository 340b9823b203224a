/*
 * Builds a tabbed screen from two array resources, one of tab titles and one of tab icons, and
 * attaches a ViewPager2 adapter that the subclass supplies. onViewCreated runs setupTabs before
 * setupViewPager. setupTabs inflates a data-bound custom view for each tab. setupViewPager
 * installs the adapter and registers this fragment as the tab listener. The listener finds each
 * tab's title through that custom view, bolds the selected tab and sets unselected tabs back to
 * normal style.
 */
package unnamed;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sysabex.lifebox.business.R;

import java.util.ArrayList;
import java.util.Iterator;

import tr.com.sysabex.data.ui.ItemTabVo;

@StabilityInferred(parameters = 0)
public abstract class BaseTabFragment extends BaseFragment2 implements TabLayout.OnTabSelectedListener {
    public static final int $stable = 8;

    /**
     * Assigned in setupViewPager and read through getPagerAdapter, which rejects the unset state.
     */
    protected BaseFragmentStateAdapter pagerAdapter;

    
    /**
     * Called by setupViewPager on every onViewCreated, so each view creation gets a new adapter
     * instance.
     */
    public abstract BaseFragmentStateAdapter createPagerAdapter();

    public abstract ViewPager2 getViewPager();

    public abstract TabLayout getTabLayout();

    /**
     * The number of strings in this array decides how many tabs are built.
     */
    public abstract int getTabTitlesResId();

    /**
     * Entries are read by tab position; a missing entry gives icon id 0.
     */
    public abstract int getTabIconsResId();

    /**
     * Style 1 and 0 match Typeface.BOLD and Typeface.NORMAL.
     */
    private void setTabTypeface(TabLayout.Tab tab, int i) {
        TextView tabTitleView = getTabTitleView(tab);
        tabTitleView.setTypeface(null, i);
    }

    /**
     * Works only for tabs whose custom view was inflated from item_tab in setupTabs. A tab without
     * that custom view fails the first null check.
     */
    private TextView getTabTitleView(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        RuntimeChecks.checkNotNull(customView);
        ViewDataBinding binding = DataBindingUtil.getBinding(customView);
        RuntimeChecks.checkNotNull(binding);
        TextView tvTitle = ((ItemTabBinding) binding).tabTitle;
        RuntimeChecks.checkValueNotNull(tvTitle, "tvTitle");
        return tvTitle;
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselecting a tab leaves its style unchanged.
        RuntimeChecks.checkParameterNotNull(tab, "tab");
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabSelected(TabLayout.Tab tab) {
        RuntimeChecks.checkParameterNotNull(tab, "tab");
        setTabTypeface(tab, 1);
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabUnselected(TabLayout.Tab tab) {
        RuntimeChecks.checkParameterNotNull(tab, "tab");
        setTabTypeface(tab, 0);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        RuntimeChecks.checkParameterNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // Tabs are built before the listener is registered.
        setupTabs();
        setupViewPager();
    }

    
    public void setupViewPager() {
        setPagerAdapter(createPagerAdapter());
        ViewPager2 viewPager = getViewPager();
        viewPager.setAdapter(getPagerAdapter());
        // Swiping between pages is turned off.
        viewPager.setUserInputEnabled(false);
        getTabLayout().addOnTabSelectedListener(this);
    }

    
    public void setupTabs() {
        TypedArray obtainTypedArray = getResources().obtainTypedArray(getTabIconsResId());
        RuntimeChecks.checkValueNotNull(obtainTypedArray, "obtainTypedArray(...)");
        String[] stringArray = getResources().getStringArray(getTabTitlesResId());
        RuntimeChecks.checkValueNotNull(stringArray, "getStringArray(...)");
        ArrayList arrayList = new ArrayList(stringArray.length);
        int i = 0;
        for (String str : stringArray) {
            // getResourceId falls back to 0 when the icon array is shorter than the title array.
            // For example, with 3 titles and 2 icons, the third tab gets icon id 0.
            arrayList.add(new ItemTabVo(str, null, obtainTypedArray.getResourceId(i, 0)));
            i++;
        }
        TabLayout tabLayout = getTabLayout();
        // Tabs are only created once; a restored layout keeps its existing tabs.
        if (tabLayout.getTabCount() <= 0) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ItemTabVo itemTabVo = (ItemTabVo) it.next();
                TabLayout.Tab newTab = tabLayout.newTab();
                RuntimeChecks.checkValueNotNull(newTab, "newTab(...)");
                ItemTabBinding itemTabBinding = (ItemTabBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_tab, tabLayout, false);
                itemTabBinding.setItem(itemTabVo);
                newTab.setCustomView(itemTabBinding.getRoot());
                tabLayout.addTab(newTab);
            }
        }
        // The TypedArray is recycled on both branches, including when the existing tabs were kept.
        obtainTypedArray.recycle();
    }

    /**
     * Before setupViewPager has run, this call ends in RuntimeChecks.throwUninitialized instead of
     * returning the adapter.
     */
    protected final BaseFragmentStateAdapter getPagerAdapter() {
        BaseFragmentStateAdapter fragmentStateAdapter2 = this.pagerAdapter;
        if (fragmentStateAdapter2 != null) {
            return fragmentStateAdapter2;
        }
        RuntimeChecks.throwUninitialized("pagerAdapter");
        return null;
    }

    protected final void setPagerAdapter(BaseFragmentStateAdapter fragmentStateAdapter2) {
        // A null adapter is rejected here, so getPagerAdapter never sees null after a successful
        // set.
        RuntimeChecks.checkParameterNotNull(fragmentStateAdapter2, "<set-?>");
        this.pagerAdapter = fragmentStateAdapter2;
    }
}
