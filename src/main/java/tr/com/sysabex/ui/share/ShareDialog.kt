/*
 * A dialog for the upload folder picker whose back press runs the picker's cancel handling and is
 * always blocked.
 */
package tr.com.sysabex.ui.share

import androidx.fragment.app.FragmentActivity
import unnamed.BackAwareDialog

class ShareDialog(private val owner: UploadFolderDialog, activity: FragmentActivity, theme: Int) :
    BackAwareDialog(activity, theme) {
    override fun isBackBlocked(): Boolean {
        owner.onCancelClicked()
        return true
    }
}
