/*
 * Hosts the private-share file access screen. createIntent packs the file and user fields into one
 * PrivateShareAccessItem parcelable under "EXTRA_FILE_ITEM". onCreate unpacks it and hands it to
 * PrivateShareFileAccessFragment inside R.id.fl_container, adding that fragment only when none
 * with its tag exists yet.
 */
package tr.com.sysabex.ui.privateshare.fileaccess

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.PrivateShareAccessItem
import unnamed.BaseActivity

internal class PrivateShareFileAccessActivity : BaseActivity() {

    companion object {
        fun createIntent(
            context: Context,
            fileAccountUuid: String?,
            fileUuid: String,
            fileKey: String?,
            userAccountUuid: String,
            userName: String?,
            userEmail: String?,
            userType: String?,
            parentFolderId: String?,
            isFavorite: Boolean
        ): Intent {
            // The constructor arguments are positional, so their order must match
            // PrivateShareAccessItem's parameters; swapping two String? arguments would still
            // compile but mislabel the data.
            val privateShareAccessItem = PrivateShareAccessItem(
                fileAccountUuid,
                fileUuid,
                fileKey,
                userAccountUuid,
                userName,
                userEmail,
                userType,
                parentFolderId,
                isFavorite
            )
            return Intent(context, PrivateShareFileAccessActivity::class.java)
                .putExtra("EXTRA_FILE_ITEM", privateShareAccessItem)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.empty)

        val fragment =
            supportFragmentManager.findFragmentByTag("FRAGMENT_PRIVATE_SHARE_FILE_ACCESS")
        // After a configuration change or process restore, the FragmentManager re-creates the
        // tagged fragment itself, so adding another here would stack a duplicate over it.
        if (fragment != null) {
            return
        }

        // API 33 introduced the typed getParcelableExtra overload; older releases only offer the
        // deprecated untyped one.
        val fileAccessItem: PrivateShareAccessItem? = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("EXTRA_FILE_ITEM", PrivateShareAccessItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("EXTRA_FILE_ITEM")
        }

        // This throws if the activity was started without the extra, for example by an intent not
        // built through createIntent.
        val privateShareFileAccessFragment =
            PrivateShareFileAccessFragment.newInstance(fileAccessItem!!)

        supportFragmentManager.beginTransaction()
            .add(
                R.id.fl_container,
                privateShareFileAccessFragment,
                "FRAGMENT_PRIVATE_SHARE_FILE_ACCESS"
            )
            .commit()
    }
}
