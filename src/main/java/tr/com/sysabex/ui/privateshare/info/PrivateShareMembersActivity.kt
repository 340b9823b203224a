/*
 * Opens the private-share members screen. createIntent stores four strings as extras, and onCreate
 * reads them back and adds PrivateShareMembersFragment under its tag unless one already exists.
 */
package tr.com.sysabex.ui.privateshare.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sysabex.lifebox.business.R
import unnamed.BaseActivity

internal class PrivateShareMembersActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context, fileUuid: String, fileAccountUuid: String?, fileKey: String?, parentFolderId: String?): Intent {
            // fileAccountUuid travels as EXTRA_PROJECT_ID and fileKey as EXTRA_CONTENT_TYPE, so
            // readers must use these keys rather than the parameter names.
            return Intent(context, PrivateShareMembersActivity::class.java)
                .putExtra("EXTRA_FILE_UUID", fileUuid)
                .putExtra("EXTRA_PROJECT_ID", fileAccountUuid)
                .putExtra("EXTRA_CONTENT_TYPE", fileKey)
                .putExtra("EXTRA_PARENT_FOLDER_ID", parentFolderId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.empty)

        val fragment = supportFragmentManager.findFragmentByTag("FRAGMENT_PRIVATE_SHARE_MEMBERS")
        // The FragmentManager restores the tagged fragment on recreation, so a second add would
        // duplicate it.
        if (fragment != null) {
            return
        }

        // Only the file uuid is required, and a missing one throws; the other three extras may be
        // null.
        val fileUuid = intent.getStringExtra("EXTRA_FILE_UUID")!!
        val projectId = intent.getStringExtra("EXTRA_PROJECT_ID")
        val contentType = intent.getStringExtra("EXTRA_CONTENT_TYPE")
        val parentFolderId = intent.getStringExtra("EXTRA_PARENT_FOLDER_ID")

        val shareMembersFragment = PrivateShareMembersFragment.newInstance(fileUuid, projectId, contentType, parentFolderId)

        supportFragmentManager.beginTransaction()
            .add(R.id.fl_container, shareMembersFragment, "FRAGMENT_PRIVATE_SHARE_MEMBERS")
            .commit()
    }
}
