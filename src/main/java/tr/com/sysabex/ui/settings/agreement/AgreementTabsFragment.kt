/*
 * A two-tab screen of agreement pages built on BaseTabFragment, which is handed the tab layout,
 * the pager, an adapter and the tab icon and title arrays. This class keeps the pager on the
 * selected tab, re-selects the current tab on resume, and forwards its header back button to the
 * activity's back dispatcher.
 */
package tr.com.sysabex.ui.settings.agreement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.sysabex.lifebox.business.R
import unnamed.BaseFragmentStateAdapter
import unnamed.BaseTabFragment
import unnamed.TabsBinding

@StabilityInferred(parameters = 0)
class AgreementTabsFragment : BaseTabFragment() {

    private lateinit var binding: TabsBinding

    override fun getFirebaseAnalyticsScreenName(): String = "Agreements"

    override fun getTabIconsResId() = R.array.id_tab_agreements

    override fun getTabTitlesResId() = R.array.title_tab_agreement

    override fun getTabLayout(): TabLayout = binding.tabLayout

    override fun getViewPager(): ViewPager2 = binding.viewPager

    /**
     * TABS_COUNT is passed to the adapter as the page count.
     */
    override fun createPagerAdapter(): BaseFragmentStateAdapter = AgreementPagerAdapter(requireActivity(), TABS_COUNT)

    /**
     * Posting defers the switch to the pager's message queue; false jumps without a smooth scroll
     * animation.
     */
    private fun scrollToTab(tabIndex: Int) {
        val vp = binding.viewPager
        vp.post { vp.setCurrentItem(tabIndex, false) }
    }

    companion object {
        private const val TABS_COUNT = 2

        fun createFragment(): Fragment {
            return AgreementTabsFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (!this::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_agreement_container, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.header.backButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // One page kept alive on each side means both of the two pages stay created.
        binding.viewPager.offscreenPageLimit = 1
    }

    override fun onResume() {
        super.onResume()

        // Re-select the tab of the current page
        binding.tabLayout.getTabAt(binding.viewPager.currentItem)?.apply {
            select()
            onTabSelected(this)
        }
    }

    /**
     * The pager scroll is requested before the base class handles the selection.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        scrollToTab(tab.position)
        super.onTabSelected(tab)
    }
}
