/*
 * Hosts a file-version screen: on first creation it reads the account, file and permission extras
 * and puts a FileVersionFragment into fl_container without a back-stack entry. Later fragments are
 * swapped into the same container through onFragmentVisibilityChanged. Back presses go to the
 * container's current fragment before the base class sees them. The binding's downloading view,
 * uploading view and coordinator layout are passed to BaseUploadActivity through the getBinding
 * overrides, and callers must start the activity with createIntent so the required extras are
 * present.
 */
package tr.com.sysabex.ui.fileversion

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.sysabex.lifebox.business.R
import unnamed.ActivityFileVersionBinding
import unnamed.BackHandler
import tr.com.sysabex.ui.view.BaseUploadActivity
import unnamed.AppBar
import unnamed.ContainerNavigator
import unnamed.UploadingItemBinding

class FileVersionActivity : BaseUploadActivity(), ContainerNavigator {

    private lateinit var binding: ActivityFileVersionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_file_version)

        // This runs only on first creation, because after recreation the fragment manager restores
        // the container fragment itself.
        if (savedInstanceState == null) {
            // Both uuids are read with !!, so starting the activity without createIntent's extras
            // throws here.
            val accountUuid = intent.getStringExtra(EXTRA_ACCOUNT_UUID)!!
            val fileUuid = intent.getStringExtra(EXTRA_FILE_UUID)!!
            // Permissions fall back to 0 when the extra is missing.
            val permissions = intent.getIntExtra(EXTRA_PERMISSIONS, 0)
            val fragment = FileVersionFragment.newInstance(accountUuid, fileUuid, permissions)
            onFragmentVisibilityChanged(fragment, addToBackStack = false)
        }

        // This runs on every creation, including recreation, because the bottom views belong to
        // the newly inflated layout.
        initBottomViews()
        setupRecyclerView2()
        setupRecyclerView()
    }

    override fun onFragmentVisibilityChanged(
        fragment: Fragment, addToBackStack: Boolean
    ) {
        val fragmentManager = supportFragmentManager
        // Replace removes whatever fragment fl_container currently holds.
        val transaction = fragmentManager.beginTransaction()
            .replace(R.id.fl_container, fragment)
        if (addToBackStack) {
            // The entry is named after the fragment's class, and popping it brings back the
            // fragment that was replaced.
            transaction.addToBackStack(fragment.javaClass.name)
        }
        transaction.commit()
    }

    // The fragment in the container gets the first chance to handle back.
    override fun isBackBlocked(): Boolean {
        val fragment = supportFragmentManager.findFragmentById(R.id.fl_container)
        return if (fragment is BackHandler && fragment.isBackBlocked()) true
        else super.isBackBlocked()
    }

    override fun getBinding(): AppBar = binding.downloadingView
    override fun getBinding2(): UploadingItemBinding = binding.uploadingView
    override fun getCoordinatorLayout(): CoordinatorLayout = binding.coordinatorLayout

    companion object Launcher {

        private const val EXTRA_ACCOUNT_UUID = "EXTRA_ACCOUNT_UUID"
        private const val EXTRA_FILE_UUID = "EXTRA_FILE_UUID"
        private const val EXTRA_PERMISSIONS = "EXTRA_PERMISSIONS"

        fun createIntent(context: Context, accountUuid: String, fileUuid: String, permissions: Int): Intent {
            return Intent(context, FileVersionActivity::class.java)
                .putExtra(EXTRA_ACCOUNT_UUID, accountUuid)
                .putExtra(EXTRA_FILE_UUID, fileUuid)
                .putExtra(EXTRA_PERMISSIONS, permissions)
        }
    }
}
