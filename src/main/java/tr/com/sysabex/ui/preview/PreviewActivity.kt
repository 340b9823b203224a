/*
 * Opens a full-screen preview of a file and hosts a PreviewFragment in fl_content. The companion
 * builds an Intent that carries a wrapped PreviewPhotoModel under "EXTRA_CURRENT_PREVIEW_MODEL",
 * and onCreate unwraps it and passes it to the fragment. Full-screen requests and back presses are
 * forwarded to whatever fragment sits in fl_content, but only when it is a PlayerHost or a
 * PreviewFragment.
 */
package tr.com.sysabex.ui.preview

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.BaseFileItemVo
import tr.com.sysabex.data.ui.PreviewPhotoModel
import tr.com.sysabex.data.ui.ViewPosition
import unnamed.ActivityPreviewBinding
import unnamed.BaseActivity
import unnamed.ErrorClickProvider
import unnamed.NotFoundException
import unnamed.PlayerHost
import unnamed.unwrap
import unnamed.wrap

@StabilityInferred(parameters = 0)
class PreviewActivity : BaseActivity(), PlayerHost, ErrorClickProvider {
    private lateinit var binding: ActivityPreviewBinding

    companion object FACTORY {
        fun newIntent(
            context: Context,
            actionId: Int,
            parentId: String?,
            parentName: String?,
            sortMenuId: Int,
            selectedItem: BaseFileItemVo,
            currentItemIndex: Int,
            pageSize: Int,
            isFolder: Boolean,
            pullToDismissItemPosition: ViewPosition
        ): Intent {
            // Only the uuid and contentType of selectedItem go into the model, so the receiving
            // screen must look the item up again by uuid. The extra key must match the one
            // onCreate reads.
            return Intent(context, PreviewActivity::class.java).putExtra(
                "EXTRA_CURRENT_PREVIEW_MODEL",
                PreviewPhotoModel(
                    actionId,
                    parentId,
                    parentName,
                    sortMenuId,
                    selectedItem.uuid,
                    selectedItem.contentType,
                    currentItemIndex,
                    pageSize,
                    isFolder,
                    pullToDismissItemPosition
                ).wrap()
            )
        }

        /**
         * Fixed values for a folder preview: the folder action, name A to Z sorting, current index
         * 0, page size 1 and isFolder false. The pull-to-dismiss position defaults to (0, 0).
         */
        fun createFolderIntent(
            context: Context,
            parentId: String?,
            parentName: String?,
            selectedItem: BaseFileItemVo,
            pullToDismissItemPosition: ViewPosition = ViewPosition(0, 0)
        ) = newIntent(
            context,
            R.id.action_preview_folder,
            parentId,
            parentName,
            R.id.menu_sort_type_name_a_z,
            selectedItem,
            0,
            1,
            false,
            pullToDismissItemPosition
        )
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // API 33 added the typed getParcelableExtra overload. Older devices fall back to the
        // untyped form, and both paths feed the same unwrap.
        val arguments = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("EXTRA_CURRENT_PREVIEW_MODEL", Parcelable::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("EXTRA_CURRENT_PREVIEW_MODEL")
        }.unwrap<PreviewPhotoModel>()
        // The theme is set before super.onCreate and before the layout is inflated, so the views
        // pick up PreviewTheme.
        setTheme(R.style.PreviewTheme)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preview)
        // After recreation the fragment manager restores the tagged fragment itself, so a fresh
        // PreviewFragment is added only on a first launch. This avoids stacking two fragments.
        // arguments!! throws if the model is absent.
        if (supportFragmentManager.findFragmentByTag("FRAGMENT_PREVIEW") == null) {
            val instance = PreviewFragment.newInstance(arguments!!)
            supportFragmentManager
                .beginTransaction()
                .add(R.id.fl_content, instance, "FRAGMENT_PREVIEW")
                .commit()
        }

    }

    /**
     * getRootView returns the vSnackbarPosition view, not the layout root.
     */
    override fun getRootView(): View = binding.vSnackbarPosition

    override fun applyScreenOrientation() {
        // Rotation follows the user's system rotation setting.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
    }

    private fun findContentFragment(): Fragment? {
        return supportFragmentManager.findFragmentById(R.id.fl_content)
    }

    override fun isAttachedToFileChangesObserver(): Boolean = true

    override fun setFullScreen(isFullScreen: Boolean) {
        findContentFragment()
            .let {
                (it as? PlayerHost)?.setFullScreen(isFullScreen)
            }
    }

    /**
     * Falls back to false when fl_content is empty or its fragment is not a PlayerHost.
     */
    override val isFullScreenBackAllowed: Boolean
        get() = findContentFragment()
            .let {
                val playerHost = it as? PlayerHost
                playerHost?.isFullScreenBackAllowed
            } ?: false

    /**
     * A PreviewFragment in fl_content always consumes the back press: it runs handleBackPress and
     * reports the press blocked, so the base handling is skipped. Any other fragment defers to
     * BaseActivity.
     */
    override fun isBackBlocked(): Boolean {
        val fragment = supportFragmentManager.findFragmentById(R.id.fl_content)
        if (fragment != null && fragment is PreviewFragment) {
            fragment.handleBackPress()
            return true
        }
        return super.isBackBlocked()
    }

    override fun toggleFullScreen() {
        findContentFragment()
            .let {
                (it as? PlayerHost)?.toggleFullScreen()
            }
    }

    /**
     * A listener is always returned. Only a NotFoundException closes the screen on click; for any
     * other throwable the click does nothing.
     */
    override fun getErrorClickListener(throwable: Throwable): View.OnClickListener? =
        View.OnClickListener { view ->
            if (throwable is NotFoundException) {
                finish()
            }
        }
}
