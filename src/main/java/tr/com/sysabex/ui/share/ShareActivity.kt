/*
 * Receives shared content and runs it through two dialogs. onCreate and onNewIntent store the
 * incoming intent and call presenter.share(). refresh() turns the intent's URIs into a list and
 * shows an UploadFolderDialog. When that dialog reports a folder, onUploadFolderSelected opens an
 * UploadBottomSheetDialogFragment with the path, account, folder snapshot and possibly the files.
 * Both dialogs use the tag "javaClass", which the error and rename paths use to find the current
 * one.
 */
package tr.com.sysabex.ui.share

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import tr.com.sysabex.exceptions.UnauthorizedException
import unnamed.BaseActivity
import unnamed.SavedStateChecker
import unnamed.ErrorClickProvider
import unnamed.NetworkChecker
import unnamed.Refreshable
import unnamed.RenameAndUploadFileDialogFragment
import unnamed.ShareExtensionPresenter
import unnamed.UploadBottomSheetDialogFragment
import unnamed.UploadFolderSelectedListener

class ShareActivity : BaseActivity(), UploadFolderSelectedListener, Refreshable, ErrorClickProvider,
    RenameAndUploadFileDialogFragment.RenameUploadListener {
    companion object {
        /**
         * An UnauthorizedException with code 1 finishes the activity after 300 ms on the main
         * looper; any other code does nothing. A network error in the throwable or its cause is
         * ignored while the fragment is still added, so the dialog stays open. Anything else
         * finishes at once.
         */
        private fun ShareActivity.handleError(throwable: Throwable, fragment: Fragment?, activity: ShareActivity, view: View?) {
            if (throwable is UnauthorizedException) {
                if (throwable.code == 1) {
                    Handler(Looper.getMainLooper()).postDelayed({ finishActivity(activity) }, 300)
                }
            } else if (fragment != null && fragment.isAdded && (NetworkChecker.isNetworkError(throwable) || NetworkChecker.isNetworkError(throwable.cause))) {
                return
            } else {
                finish()
            }
        }

        private fun ShareActivity.finishActivity(activity: ShareActivity) {
            activity.finish()
        }
    }


    /**
     * Must be assigned before onCreate or onNewIntent calls share(), or accessing it throws.
     */
    lateinit var presenter: ShareExtensionPresenter
    /**
     * Set only in onCreate and onNewIntent, and null before that; getShareUris asserts it is
     * non-null.
     */
    private var intent: Intent? = null
    private var dialogFragment: DialogFragment? = null

    /**
     * ClipData wins when present: with three clip items this returns three URIs and ignores data.
     * Without ClipData, data must be non-null or the assertion throws, which showUploadDialog
     * checks first.
     */
    private fun getShareUris(): ArrayList<Uri> {
        val clipData = intent!!.clipData
        val uris: ArrayList<Uri> = ArrayList()
        if (clipData != null) {
            for (i in 0 until clipData.itemCount) {
                uris.add(clipData.getItemAt(i).uri)
            }
        } else {
            uris.add(intent!!.data!!)
        }
        return uris
    }

    private fun showUploadDialog() {
        // A missing intent also lands here, because both safe calls then yield null.
        if (this.intent?.clipData == null && this.intent?.getData() == null) {
            finish()
            return
        }
        val uris: List<Uri> = getShareUris()
        val fragment = UploadFolderDialog.newInstance(uris)
        // Not cancelable, so touching outside or pressing back cannot dismiss it.
        fragment.setCancelable(false)
        fragment.show(supportFragmentManager, "javaClass")
    }

    override fun onUploadFolderSelected(
        remotePath: String?,
        accountUuid: String,
        uploadNow: Boolean,
        filesToUpload: List<Uri>,
        directorySnapshot: List<*>?,
        diskId: Int
    ) {
        // When uploadNow is false the sheet receives null instead of the file list.
        val files = if (uploadNow) filesToUpload else null
        // The snapshot is cast unchecked, so its elements are assumed to be strings.
        @Suppress("UNCHECKED_CAST")
        dialogFragment = UploadBottomSheetDialogFragment.newInstance(files, remotePath, accountUuid, directorySnapshot as List<String>?)
        dialogFragment!!.setCancelable(false)
        // Kept in a field so onNewIntent can dismiss it.
        dialogFragment!!.show(supportFragmentManager, "javaClass")
    }

    override fun getErrorClickListener(throwable: Throwable): View.OnClickListener {
        // The fragment is looked up when the listener is created, not when it is clicked
        val currentFragment = supportFragmentManager.findFragmentByTag("javaClass")
        return View.OnClickListener { view -> handleError(throwable, currentFragment, this@ShareActivity, view) }
    }

    override fun applyScreenOrientation() {
        // Orientation follows the user's rotation preference.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER)
    }

    override fun isBackBlocked(): Boolean {
        // Back closes the whole share flow rather than only the top dialog.
        finish()
        return true
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity that the checker does not report as restored skips share(), so its
        // stored intent stays null.
        if (savedInstanceState == null || SavedStateChecker.isRestored(savedInstanceState)) {
            this.intent = getIntent()
            presenter.share()
        }
    }

    protected override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The sheet from the previous share is dismissed before the new intent replaces the old
        // one.
        dialogFragment?.dismiss()
        this.intent = intent
        presenter.share()
    }

    override fun onFileRenamed(fileId: Long, name: String) {
        val fragment = supportFragmentManager.findFragmentByTag("javaClass")
        // The tag may resolve to the folder dialog, and then the rename is dropped.
        if (fragment is UploadBottomSheetDialogFragment) {
            fragment.onFileRenamed(fileId, name)
        }
    }

    override fun refresh() {
        // This is the only caller of showUploadDialog in this class.
        showUploadDialog()
    }
}
