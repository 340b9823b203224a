/*
 * Hosts search results in fl_content and forwards search, tab, state, avatar and paging calls to
 * the current fragment when that fragment implements the matching interface. onCreate reads
 * SearchParameters from the intent and shows a SearchFragment only on first creation. Navigation
 * requests go to the current fragment if it is itself a FragmentCallback; otherwise they replace
 * the content here. A back callback gives the fragment the first chance to block back.
 */
package tr.com.sysabex.ui.main.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.SearchParameters
import tr.com.sysabex.ui.view.BaseUploadActivity
import unnamed.AppBar
import unnamed.AvatarListener
import unnamed.BackPressedHandler
import unnamed.ChildFragmentHostFragment
import unnamed.ContentCoordinatorBinding
import unnamed.FragmentCallback
import unnamed.StateListener
import unnamed.UploadingItemBinding

class SearchActivity : BaseUploadActivity(), StateListener, FragmentCallback, AvatarListener {
    private lateinit var binding : ContentCoordinatorBinding

    /**
     * This is null when fl_content is empty or holds a fragment that is not an AvatarListener, so
     * the delegating methods below then do nothing or return a default.
     */
    private val currentSearchFragment: AvatarListener?
        get() {
            val fragment = findCurrentFragment()
            return if (fragment != null) fragment as? AvatarListener else null
        }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search)
        initBottomViews()
        setupRecyclerView2()
        setupRecyclerView()

        // From API 33 (TIRAMISU) the type-checked overload is used, and older versions fall back
        // to the deprecated generic call.
        val searchParameters = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("EXTRA_SEARCH_PARAMETERS", SearchParameters::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<SearchParameters>("EXTRA_SEARCH_PARAMETERS")
        }

        // After recreation the fragment manager restores the shown fragment. On first creation the
        // extra must be present, because !! throws on null.
        if (savedInstanceState == null) {
            showSearch(searchParameters!!)
        }

        // The fragment gets the first chance to consume back. Otherwise this callback disables
        // itself before dispatching again, so the next handler or the default finish runs instead
        // of this callback being re-entered. It enables itself again afterwards.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if ((findCurrentFragment() as? BackPressedHandler)?.isBackBlocked() == true) {
                    return
                }
                this.isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                this.isEnabled = true
            }
        })
    }

    private fun showSearch(parameters: SearchParameters) {
        val searchFragment = SearchFragment.newInstance(parameters)
        onFragmentVisibilityChanged(searchFragment, false)
    }

    private fun findCurrentFragment(): Fragment? {
        return supportFragmentManager.findFragmentById(R.id.fl_content)
    }

    override fun clearSearch() {
        currentSearchFragment?.clearSearch()
    }

    override fun onSearchFocused() {
        currentSearchFragment?.onSearchFocused()
    }

    /**
     * With no suitable fragment, back navigation is reported as not possible.
     */
    override fun canNavigateBack(): Boolean {
        return currentSearchFragment?.canNavigateBack() ?: false
    }

    override fun onFragmentVisibilityChanged(fragment: Fragment, addToBackStack: Boolean) {
        val currentFragment = findCurrentFragment()
        // When the current fragment is itself a host, it handles the navigation inside itself and
        // is not replaced. The first call from showSearch finds an empty container and goes on to
        // replace.
        if (currentFragment is FragmentCallback) {
            currentFragment.onFragmentVisibilityChanged(fragment, addToBackStack)
            return
        }

        // The simple class name serves both as the fragment tag and as the back stack entry name.
        val transaction = supportFragmentManager.beginTransaction()
            .replace(R.id.fl_content, fragment, fragment.javaClass.simpleName)

        if (addToBackStack) {
            transaction.addToBackStack(fragment.javaClass.simpleName)
        }
        transaction.commit()
    }

    override fun onTabSelected(position: Int) {
        currentSearchFragment?.onTabSelected(position)
    }

    override fun getBinding(): AppBar =
        binding.includedBar

    override fun onStateChanged(title: String, flag: Boolean, position: Int, subtitle: String?) {
        val fragment = supportFragmentManager.findFragmentById(R.id.fl_content)
        // Only fragments that implement StateListener receive the state change, and others ignore
        // it.
        if (fragment is StateListener) {
            fragment.onStateChanged(title, flag, position, subtitle)
        }
    }

    override fun getCoordinatorLayout(): CoordinatorLayout =
        binding.coordinatorLayout

    /**
     * Returns the inner fragment of a nested host, or null when fl_content holds no
     * ChildFragmentHostFragment.
     */
    override fun getCurrentFragment(): Fragment? =
        (findCurrentFragment() as? ChildFragmentHostFragment)?.currentFragment()

    override fun getPageCount(): Int =
        currentSearchFragment?.getPageCount() ?: 0

    override fun getBinding2(): UploadingItemBinding =
        binding.includedEmptyView

    override fun onSearchReset() {
        currentSearchFragment?.onSearchReset()
    }

    companion object IntentFactory {
        /**
         * The parameters are sent as a parcelable extra under the same key that onCreate reads
         * back.
         */
        fun createIntent(context: Context, searchParameters: SearchParameters): Intent =
            Intent(context, SearchActivity::class.java).putExtra("EXTRA_SEARCH_PARAMETERS", searchParameters)
    }
}
