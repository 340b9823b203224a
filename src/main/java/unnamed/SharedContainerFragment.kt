/*
 * Hosts two pager tabs of shared items: page 0 is shared with the user and page 1 is shared by the
 * user. BaseTabFragment drives the tabs and pager through the overridden getters and
 * createPagerAdapter. Screen type, child events and visibility callbacks are forwarded to the
 * current child, found by getFragment as the current page's FileRootFragment and then its
 * currentFragment. Between onStart and onStop the fragment listens for sticky navigation events,
 * which switch tabs and can then ask for a folder to be opened. Everything touching binding needs
 * onCreateView to have run first.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.sysabex.lifebox.business.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tr.com.sysabex.data.bus.OpenFolderEvent
import tr.com.sysabex.data.bus.SharedContainerNavigationActionEvent
import tr.com.sysabex.data.ui.ContainerFilesVo

/** Shows the items shared with the user and the items shared by the user in two tabs. */
class SharedContainerFragment :
    BaseTabFragment(),
    FragmentCallback,
    ScreenTypeProvider,
    BooleanListener,
    FragmentProvider,
    ChildEventHandler {

    /**
     * Assigned in onCreateView. Any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ContainerTabsBinding

    /**
     * Kept so onDestroyView can unregister the same instance that onViewCreated registered.
     */
    private var onPageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun getTabTitlesResId(): Int = R.array.title_tab_shared
    override fun getTabIconsResId(): Int = R.array.id_tab_shared

    override fun getViewPager() = binding.viewPager
    override fun getTabLayout() = binding.tabLayout

    override fun createPagerAdapter(): BaseFragmentStateAdapter {
        val notNullActivity = requireActivity()
        return FilesPagerAdapter(
            notNullActivity,
            TABS_COUNT,
        )
    }

    companion object {
        private const val ARG_SHARED_BY_ME_TAB = "ARG_SHARED_BY_ME_TAB"
        private const val TABS_COUNT = 2

        /**
         * Passing true makes onViewCreated start on page 1, the shared-by-me page.
         */
        fun newInstance(sharedByMe: Boolean = false): Fragment = SharedContainerFragment().apply {
            arguments = Bundle(1).apply {
                putBoolean(ARG_SHARED_BY_ME_TAB, sharedByMe)
            }
        }
    }

    /**
     * getScreenType returns 0 when there is no child or the child isn't a ScreenTypeProvider, so
     * the button stays hidden then. containerFiles is null until onViewCreated, and before that
     * the call is skipped.
     */
    override fun onChanged(value: Boolean) {
        val currentScreenType = getScreenType()
        // The three-dots button can only be shown on screen type 6
        if (currentScreenType == 6) {
            binding.containerFiles?.setThreeDotsButtonVisible(value)
        } else {
            binding.containerFiles?.setThreeDotsButtonVisible(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val contentView = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.fragment_shared_container,
            container,
            false,
        )
        // Throws ClassCastException if the layout's generated binding isn't ContainerTabsBinding.
        binding = contentView as ContainerTabsBinding
        return binding.root
    }

    override fun onDestroyView() {
        // Unregisters before super tears the view down, so the pager holds no callback after the
        // view is gone.
        onPageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Re-select the tab of the current page so its state is applied again
        binding.tabLayout.getTabAt(binding.viewPager.currentItem)?.let {
            it.select()
            onTabSelected(it)
        }
        getFragment()?.onResume()
    }

    /**
     * Because the event is sticky, one posted before onStart is still delivered at registration.
     * It is removed only when its action is one of the four recognised strings, so other actions
     * stay sticky.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onSharedContainerNavigationActionEvent(event: SharedContainerNavigationActionEvent) {
        if (event.action == "shared_by_me" ||
            event.action == "shared_with_me" ||
            event.action == "shared-by-me" ||
            event.action == "shared-with-me"
        ) {
            AppEventBus.getDefault().removeStickyEvent(event)

            // Runs on the tab layout's message queue. The tab is therefore selected first, and
            // only then is OpenFolderEvent posted, inside the same runnable.
            binding.tabLayout.post {
                binding.tabLayout.selectTab(
                    binding.tabLayout.getTabAt(
                        event.action.toTabIndex(),
                    ),
                )
                event.fileActionVo?.let {
                    AppEventBus.getDefault().post(OpenFolderEvent(it))
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, so while stopped the fragment receives nothing and
        // only sticky events wait for it.
        AppEventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        AppEventBus.getDefault().unregister(this)
    }

    /**
     * Returns 0 when there is no current child or it doesn't provide a screen type.
     */
    override fun getScreenType(): Int {
        var result = 0
        getFragment()?.let {
            if (it is ScreenTypeProvider) {
                result = it.getScreenType()
            }
        }
        return result
    }

    override fun onChildEvent() {
        getFragment()?.let {
            if (it is ChildEventHandler) {
                it.onChildEvent()
            }
        }
    }

    /**
     * Forwards only when the current child is a FragmentCallback; otherwise the call is dropped.
     */
    override fun onFragmentVisibilityChanged(fragment: Fragment, value: Boolean) {
        val current = getFragment()
        if (current is FragmentCallback) {
            current.onFragmentVisibilityChanged(fragment, value)
        }
    }

    /**
     * Queues the page switch before the base class reacts to the tab.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        selectPage(tab.position)
        super.onTabSelected(tab)
    }

    /**
     * The outgoing child gets onChildEvent before the base class handles the unselect.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
        getFragment()?.let {
            if (it is ChildEventHandler) {
                it.onChildEvent()
            }
        }
        super.onTabUnselected(tab)
    }

    private fun selectPage(index: Int) {
        binding.viewPager.let {
            // The page switch is posted, so the toolbar refresh and the button update run after
            // setCurrentItem and see the new current page. Showing index 0 always hides the
            // three-dots button.
            binding.viewPager.post {
                it.setCurrentItem(index, false)
                (getFragment() as? BaseFileListFragment)?.refreshToolbar()
                if (index == 0) {
                    onChanged(false)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.containerFiles = ContainerFilesVo()

        requireArguments().apply {
            // Page 1 is the shared-by-me page, matching toTabIndex. Here it is set with the
            // pager's default smooth scroll.
            if (getBoolean(ARG_SHARED_BY_ME_TAB)) {
                binding.viewPager.setCurrentItem(1)
            }
        }

        updateTitle()

        // Logs a screen view only for pages 0 and 1; any other position logs nothing.
        onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> analytics.analyticsTracker
                        .logScreenView("Shared with me")

                    1 -> analytics.analyticsTracker.logScreenView("Shared by me")
                }
            }
        }
        binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback!!)
    }

    /**
     * The title update is skipped if the activity isn't a StateListener, but the options menu is
     * invalidated either way.
     */
    private fun updateTitle() {
        (requireActivity() as? StateListener)?.onStateChanged(
            getString(R.string.business_app_mysharings_page_title),
            true,
            1,
            null,
        )
        requireActivity().invalidateOptionsMenu()
    }

    /**
     * Accepts both underscore and hyphen spellings, so "shared-by-me" maps to 1. Anything else
     * throws, but the event handler only calls this after checking the same four strings.
     */
    private fun String.toTabIndex(): Int = when (this) {
        "shared-by-me",
        "shared_by_me", -> 1

        "shared_with_me",
        "shared-with-me", -> 0

        else -> throw IllegalArgumentException("action can't be $this")
    }

    /**
     * Returns null when the current page's fragment isn't a FileRootFragment.
     */
    override fun getFragment(): Fragment? {
        return binding.viewPager.run {
            ((pagerAdapter.getFragment(currentItem) as? FileRootFragment)
                ?.currentFragment())
        }
    }
}
