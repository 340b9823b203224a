/*
 * Hosts one trash-bin fragment in fl_container and relays the fragment's callbacks to the
 * data-bound toolbar, the empty and busy views, and the file-watching presenter. onCreate sets the
 * layout and wires the toolbar buttons. On a fresh start it reads the optional FileActionVo extra,
 * adds TrashBinFragment under its tag and asks trashBinActivityPresenter to load the bin. Folders
 * opened from the list replace the fragment and go on the back stack, which isBackBlocked pops
 * before the base class decides.
 */
package tr.com.sysabex.ui.main.trash

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.FileActionVo
import tr.com.sysabex.data.ui.FileChangedEvent
import tr.com.sysabex.data.ui.FileIdentity
import unnamed.BackPressedHandler
import unnamed.BaseActivity
import unnamed.BusyView
import unnamed.ClearTrashBinListener
import unnamed.EmptyStateListener
import unnamed.FileChangeListener
import unnamed.FileChangedListener
import unnamed.FilesNotifierListener
import unnamed.FragmentCallback
import unnamed.IdentityListener
import unnamed.StateListener
import unnamed.ToolbarUpdater
import unnamed.TrashBinActivityPresenter
import unnamed.TrashBinBinding
import unnamed.toParcelable
import unnamed.toVoObject

class TrashBinActivity : BaseActivity(), StateListener, FragmentCallback, FileChangedListener,
    IdentityListener, EmptyStateListener, BusyView {

    /**
     * Used at the end of onCreate, so it must be assigned before that point or the lateinit access
     * throws.
     */
    lateinit var trashBinActivityPresenter: TrashBinActivityPresenter
    /**
     * Watching is stopped in onResume and started again with whatever identity the hosted fragment
     * reports.
     */
    lateinit var filesNotifierPresenter: FilesNotifierListener
    private lateinit var binding: TrashBinBinding

    /**
     * Looked up on each access, so after a replace or a back-stack pop it returns whichever
     * fragment fills the container now, or null when it is empty.
     */
    private val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.fl_container)

    companion object {
        /**
         * Creates an intent that starts this activity.
         * @param context: A Context object to create the intent.
         * @param vo: Optional FileActionVo object containing the file action details.
         * @return Returns the created Intent.
         */
        fun createIntent(context: Context, vo: FileActionVo? = null): Intent {
            // vo may be null; onCreate turns the extra back with toVoObject and casts to
            // FileActionVo?, so a missing vo reads as null.
            return Intent(context, TrashBinActivity::class.java)
                .putExtra("EXTRA_FILE_ACTION_VO", vo.toParcelable())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!::binding.isInitialized) {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_trash_bin)
        }

        binding.toolbarBinding.backButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.toolbarBinding.emptyTrashButton.setOnClickListener {
            clearTrashFragment()
        }

        // When the fragment manager has already restored the tagged fragment, adding it again
        // would put a second copy in the container; returning here also skips loadTrashBin.
        if (supportFragmentManager.findFragmentByTag("FRAGMENT_TRASH_BIN") != null) {
            return
        }
        // The typed getParcelableExtra exists from API 33; older releases use the untyped form.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("EXTRA_FILE_ACTION_VO", Parcelable::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("EXTRA_FILE_ACTION_VO")
        }
        val fileActionVo = parcelable.toVoObject() as FileActionVo?
        supportFragmentManager.beginTransaction().apply {
            add(
                R.id.fl_container,
                TrashBinFragment.newInstance(fileActionVo),
                "FRAGMENT_TRASH_BIN"
            )
            commit()
        }

        trashBinActivityPresenter.loadTrashBin()
    }

    /**
     * Only the title and back visibility reach the toolbar; index and subtitle are ignored here.
     */
    override fun onStateChanged(title: String, showBack: Boolean, index: Int, subtitle: String?) {
        binding.toolbarTitle = title
        binding.backVisible = showBack
    }

    /**
     * With addToBackStack true, the swap is recorded so isBackBlocked can pop back to the trash
     * list; TrashBinFragment.openFolderInActivity passes true.
     */
    override fun onFragmentVisibilityChanged(fragment: Fragment, addToBackStack: Boolean) {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fl_container, fragment)
            if (addToBackStack) {
                addToBackStack("javaClass")
            }
            commit()
        }
    }

    override fun onResume() {
        super.onResume()
        // Watching stops on each resume. The hosted fragment starts it again through
        // onFileIdentityChanged in its own onResume.
        filesNotifierPresenter.stopWatching()
    }

    /**
     * Forwarded only if the fragment in the container implements FileChangeListener; otherwise the
     * event is dropped.
     */
    override fun onFileChanged(event: FileChangedEvent) {
        (currentFragment as? FileChangeListener)?.onFileChanged(event)
    }

    override fun onFileIdentityChanged(fileInfo: FileIdentity?) {
        filesNotifierPresenter.watchFile(fileInfo)
    }

    override fun setEmptyState(isEmpty: Boolean) {
        binding.emptyVisible = isEmpty
        binding.listVisible = true
    }

    override fun isBackBlocked(): Boolean {
        // The fragment decides first. Next, an open folder on the back stack is popped and back
        // counts as handled. Only with an empty stack is the toolbar refreshed and the base class
        // asked.
        if ((currentFragment as BackPressedHandler).isBackBlocked()) {
            return true
        }

        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            return true
        }

        val currentFragment = supportFragmentManager.findFragmentById(R.id.fl_container)
        (currentFragment as? ToolbarUpdater)?.refreshToolbar()

        return super.isBackBlocked()
    }

    /**
     * The toolbar empty-trash button ends here; TrashBinFragment implements ClearTrashBinListener
     * and passes the request to trashBinPresenter.emptyTrash.
     */
    private fun clearTrashFragment() {
        (currentFragment as? ClearTrashBinListener)?.clearTrash()
    }

    override fun setBusy(busy: Boolean) {
        binding.busy = busy
    }
}
