/*
 * Hosts the quick-access pages in a ViewPager2 with tabs, and sends most calls on to the child
 * that is currently visible. That child is found by getFragment, which takes the pager page at the
 * current position and asks it for its currentFragment when it is a ChildFragmentHostFragment.
 * Selecting a tab switches the page in a posted task and then refreshes the new child. The
 * three-dots button is shown only for screen type 7. The binding is assigned in onCreateView, so
 * every accessor needs the view to exist.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.ContainerFilesVo

class QuickAccessContainerFragment : BaseTabFragment(), FragmentCallback, ScreenTypeProvider, BooleanListener, FragmentProvider, ChildEventHandler {

    override fun getTabIconsResId(): Int {
        return R.array.id_tab_quick_access
    }

    override fun onChildEvent() {
        fragment?.let { if (it is ChildEventHandler) it.onChildEvent() }
    }

    override fun getTabTitlesResId(): Int {
        return R.array.title_tab_quick_access
    }

    override fun getScreenType(): Int {
        // Returns 0 when there is no child or the child does not provide a screen type.
        return (fragment as? ScreenTypeProvider)?.getScreenType() ?: 0
    }

    private fun updateToolbarTitle() {
        (requireActivity() as? StateListener)?.onStateChanged(getString(R.string.business_app_tab_bar_quick_access_name), true, 3, null)
        // Asks the activity to rebuild its options menu for this screen.
        requireActivity().invalidateOptionsMenu()
    }

    override fun getFragment(): Fragment? {
        val currentItem = binding.viewPager.currentItem
        val fragment = pagerAdapter?.getFragment(currentItem)
        // Gives null when the adapter is missing or the page is not a host fragment.
        return if (fragment is ChildFragmentHostFragment) fragment.currentFragment() else null
    }

    override fun createPagerAdapter(): TabsPagerAdapter {
        return TabsPagerAdapter(requireActivity())
    }

    override fun getTabLayout(): TabLayout {
        return binding.tabLayout
    }

    private fun scrollToTab(index: Int) {
        binding.viewPager.run {
            // The work is posted so it runs after the current pass. Because setCurrentItem comes
            // first, the refresh reaches the child of the newly selected page. The switch is made
            // without animation.
            post {
                setCurrentItem(index, false)
                (fragment as? Refreshable)?.refresh()
                // Tab 0 always hides the three-dots button.
                if (index == 0) {
                    onChanged(false)
                }
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        scrollToTab(tab.position)
        super.onTabSelected(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        // The current child is notified before the base class handles the unselected tab.
        fragment?.let { if (it is ChildEventHandler) it.onChildEvent() }
        super.onTabUnselected(tab)
    }

    override fun onChanged(value: Boolean) {
        // Only screen type 7 may show the three-dots button.
        if (getScreenType() == 7) {
            // containerFiles is set in onViewCreated, so it is null only before that call.
            binding.containerFiles?.setThreeDotsButtonVisible(value)
        } else {
            binding.containerFiles?.setThreeDotsButtonVisible(false)
        }
    }

    override fun getViewPager(): ViewPager2 {
        return binding.viewPager
    }

    override fun onResume() {
        super.onResume()
        // select() does not report a tab that is already selected as newly selected, so
        // onTabSelected is called directly to scroll and refresh again.
        binding.tabLayout.getTabAt(binding.viewPager.currentItem)?.run {
            select()
            onTabSelected(this)
        }
        // The child's onResume is called by hand here, not only through its own lifecycle.
        fragment?.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setContainerFiles(ContainerFilesVo())
        updateToolbarTitle()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_quick_access_container,
            container,
            false
        )
        return binding.root
    }

    /**
     * The parameter hides the property of the same name, so this.fragment is the current child.
     */
    override fun onFragmentVisibilityChanged(
        fragment: Fragment,
        isVisible: Boolean
    ) {
        (this.fragment as? FragmentCallback)?.onFragmentVisibilityChanged(fragment, isVisible)
    }

    /**
     * Reading this before onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ContainerTabsBinding

    companion object {

        fun newInstance(): Fragment {
            return QuickAccessContainerFragment()
        }
    }
}
