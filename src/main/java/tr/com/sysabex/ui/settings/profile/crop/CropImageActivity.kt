/*
 * Hosts the square-crop screen in an otherwise empty layout. On first creation it reads the file
 * uri that createIntent stored and adds a CropImageFragment into the container under a fixed tag.
 * On recreation, the tag lookup finds the fragment the system restored, so no second copy is
 * added.
 */
package tr.com.sysabex.ui.settings.profile.crop

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.sysabex.lifebox.business.R

import unnamed.BaseActivity

class CropImageActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.empty)
        val fragmentTag = "FRAGMENT_CROP_IMAGE"
        if (supportFragmentManager.findFragmentByTag(fragmentTag) == null) {
            // This throws if the extra is absent, including when createIntent was given a null
            // uri.
            val fileUri = intent.getStringExtra(EXTRA_FILE_URI)!!
            supportFragmentManager
                .beginTransaction()
                .add(R.id.fl_container, CropImageFragment.newInstance(fileUri), fragmentTag)
                .commit()
        }
    }

    companion object {
        private const val EXTRA_FILE_URI = "EXTRA_FILE_URI"

        /**
         * This writes under the same key that onCreate reads.
         */
        fun createIntent(context: Context, fileUri: String?): Intent {
            return Intent(context, CropImageActivity::class.java)
                .putExtra(EXTRA_FILE_URI, fileUri)
        }
    }
}
