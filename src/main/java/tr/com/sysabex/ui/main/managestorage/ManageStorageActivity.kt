/*
 * Hosts the storage-management screen: it inflates the data-bound layout, routes the back and
 * close buttons to the back dispatcher, and adds one ManageStorageFragment to fl_container. Folder
 * screens opened from that fragment arrive through onFragmentVisibilityChanged and replace the
 * container's content, optionally on the back stack. On back, isBackBlocked first lets the current
 * fragment veto, then pops the back stack, and only at the root refreshes the toolbar and defers
 * to the base class.
 */
package tr.com.sysabex.ui.main.managestorage

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.sysabex.lifebox.business.R
import tr.com.sysabex.ui.view.BaseUploadActivity
import unnamed.ActivityManageStorageBinding
import unnamed.AppBar
import unnamed.BackPressedHandler
import unnamed.FragmentCallback
import unnamed.ToolbarUpdater
import unnamed.UploadingItemBinding

class ManageStorageActivity : BaseUploadActivity(), FragmentCallback {
    private lateinit var binding : ActivityManageStorageBinding

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)

        // The guard keeps an existing binding, so setContentView only runs when no binding has
        // been created yet.
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_manage_storage)
        }

        // Both buttons share one listener that goes through the dispatcher, so they act exactly
        // like system back.
        val clickListener = View.OnClickListener { handleBackClick(it) }
        binding.backButton.setOnClickListener(clickListener)
        binding.closeButton.setOnClickListener(clickListener)

        initBottomViews()
        setupRecyclerView()

        // After recreation the fragment manager restores the tagged fragment itself, and adding
        // another would stack a second copy.
        if (supportFragmentManager.findFragmentByTag("FRAGMENT_MANAGE_STORAGE") != null) {
            return
        }

        val fragment = ManageStorageFragment.newInstance()

        supportFragmentManager.beginTransaction().add(
            R.id.fl_container,
            fragment,
            "FRAGMENT_MANAGE_STORAGE"
        ).commit()
    }

    private fun handleBackClick(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun currentFragment(): Fragment? {
        return supportFragmentManager.findFragmentById(R.id.fl_container)
    }

    override fun onFragmentVisibilityChanged(fragment: Fragment, addToBackStack: Boolean) {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fl_container, fragment)
            if (addToBackStack) {
                // Every entry gets the same fixed name "javaClass", not the fragment's class name.
                addToBackStack("javaClass")
            }
        }.commit()
    }

    override fun getBinding(): AppBar =
        binding.includeBottomDownloadingView

    override fun isBackBlocked(): Boolean {
        val fragment = currentFragment()

        // The fragment in fl_container must implement BackPressedHandler, because the cast is not
        // a safe cast.
        if ((fragment as BackPressedHandler).isBackBlocked()) {
            return true
        }

        // For example, after root → folder A there is one entry, so back pops to the root and
        // returns true; at the root the count is 0 and the code falls through.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            return true
        }

        (supportFragmentManager.findFragmentById(R.id.fl_container) as? ToolbarUpdater)?.refreshToolbar()

        return super.isBackBlocked()
    }

    override fun getCoordinatorLayout(): CoordinatorLayout = binding.clBottomView

    override fun getBinding2(): UploadingItemBinding? = null

    companion object IntentFactory {
        fun createIntent(context: Context): Intent =
            Intent(context, ManageStorageActivity::class.java)
    }
}
