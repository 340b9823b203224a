/*
 * Shows details for a file or folder by placing a FileInfoFragment, tagged FRAGMENT_FILE_INFO,
 * into fl_container of an otherwise empty layout. The fragment is built from the file uuid,
 * account uuid and folder flag that createIntent stores in the intent.
 */
package tr.com.sysabex.ui.main.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.sysabex.lifebox.business.R
import unnamed.BaseActivity

class FileInfoActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.empty)

        val fileUuid = intent.getStringExtra(EXTRA_FILE_UUID)!!
        // The account uuid is stored under EXTRA_PROJECT_ID and read with !!, so it must not be
        // null even though createIntent accepts null.
        val accountUuid = intent.getStringExtra(EXTRA_PROJECT_ID)!!
        // The folder flag defaults to false when the extra is missing.
        val isFolder = intent.getBooleanExtra(EXTRA_IS_FOLDER, false)
        // After recreation the fragment manager has already restored the tagged fragment, so a
        // match here adds nothing; the extras above are still read first, so missing extras throw
        // even then.
        if (supportFragmentManager.findFragmentByTag(FRAGMENT_FILE_INFO) != null) {
            return
        }
        val fragment: Fragment = FileInfoFragment.newInstance(fileUuid, accountUuid, isFolder)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container, fragment, FRAGMENT_FILE_INFO).commit()
    }

    companion object IntentFactory {

        private const val FRAGMENT_FILE_INFO = "FRAGMENT_FILE_INFO"

        private const val EXTRA_FILE_UUID = "EXTRA_FILE_UUID"
        private const val EXTRA_PROJECT_ID = "EXTRA_PROJECT_ID"
        private const val EXTRA_IS_FOLDER = "EXTRA_IS_FOLDER"

        fun createIntent(context: Context, fileUuid: String, accountUuid: String?, isFolder: Boolean): Intent {
            return Intent(context, FileInfoActivity::class.java)
                .putExtra(EXTRA_FILE_UUID, fileUuid)
                .putExtra(EXTRA_PROJECT_ID, accountUuid)
                .putExtra(EXTRA_IS_FOLDER, isFolder)
        }
    }
}
