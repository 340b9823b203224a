/*
 * Profile screen fragment that shows the user's avatar and lets them upload or delete it through a
 * popup menu. onViewCreated binds an empty ProfileVo and asks the presenter to load the profile;
 * onProfileLoaded rebinds it and loads the avatar bitmap with Glide. The menu makes a round trip:
 * showPhotoMenu builds the items, the presenter returns them through onPopupItemsLoaded, and only
 * then is the ListPopupWindow shown. Uploading runs from the system photo picker to
 * launchCropImage, then CropImageActivity, then handleCropResult, then
 * presenter.uploadProfilePhoto, with success reported in onAvatarChanged. Both success handlers
 * post AvatarChangedEvent so other screens can refresh the avatar.
 */
package unnamed

import org.greenrobot.eventbus.EventBus

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.ListPopupWindow
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.sysabex.lifebox.business.R
import java.net.HttpURLConnection
import retrofit2.HttpException
import tr.com.sysabex.data.bus.AvatarChangedEvent
import tr.com.sysabex.data.ui.PopupMenuItemVo
import tr.com.sysabex.data.ui.ProfileVo
import tr.com.sysabex.exceptions.ChangeProfilePhotoException
import tr.com.sysabex.ui.settings.profile.crop.CropImageActivity

@StabilityInferred(parameters = 0)
class ProfilePhotoFragment : BaseFragment2(), ProfileView, PopupMenuItemClickListener, BackPressHandler {
    /**
     * Must be assigned before onViewCreated, which binds it into the layout and calls loadProfile
     * on it.
     */
    lateinit var presenter: ProfilePhotoPresenter

    override fun getContentViews(): List<View> = listOf(binding.contentView)

    override fun getFirebaseAnalyticsScreenName(): String = "Profile"

    /**
     * Created once and kept when the view is recreated, because onCreateView inflates only while
     * it is uninitialized.
     */
    private lateinit var binding: ProfileBinding
    private lateinit var profilePhotoPicker: ImagePickerLauncher
    /**
     * The popup that is currently open, or null; the popup's dismiss listener resets it.
     */
    private var popupMenu: ListPopupWindow? = null

    companion object {
        fun create(): ProfilePhotoFragment {
            return ProfilePhotoFragment()
        }

        /**
         * The action is stored in the fragment arguments under ARG_NAVIGATE_ACTION, which the
         * fragment framework keeps across recreation.
         */
        fun createWithAction(navigateAction: String): ProfilePhotoFragment {
            val fragment = create()
            val arguments = Bundle()
            arguments.putString("ARG_NAVIGATE_ACTION", navigateAction)
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun onAvatarChanged() {
        EventBus.getDefault().post(AvatarChangedEvent())
        snackBarManager.showSnackbarResId(findContentView(), R.string.business_app_profile_picture_added)
    }

    override fun onPhotoDeleted() {
        // Clearing the URL makes the reload below request a null source, and showPhotoMenu then
        // leaves out the delete entry. The !! throws if no profile is bound yet.
        binding.profileVo!!.photoProfileUrl = null
        binding.profileVo?.isAvatarLoaded = false
        loadProfileImage(binding.profileVo)
        EventBus.getDefault().post(AvatarChangedEvent())
        snackBarManager.showSnackbarResId(findContentView(), R.string.business_app_profile_picture_delete_success)
    }

    /**
     * Presenter callback that completes the menu round trip; when shouldShowMenu is false, no
     * popup is shown.
     */
    override fun onPopupItemsLoaded(items: MutableList<PopupMenuItemVo>?, shouldShowMenu: Boolean) {
        if (!shouldShowMenu) {
            return
        }
        // Deferred through the avatar view's message queue; showPopupMenu reads that view's width
        // to place the popup.
        binding.avatarImage.post { showPopupMenu(items) }
    }

    override fun showError(throwable: Throwable) {
        val errorDialogTitle = R.string.error
        val errorDialogIcon = R.drawable.ic_dialog_icon_error
        if (throwable is HttpException) {
            // Only 400 and 403 show a dialog. Other HTTP codes are neither shown nor passed to
            // super.
            when (throwable.code()) {
                HttpURLConnection.HTTP_FORBIDDEN -> {
                    showErrorDetailsWithDefaults(errorDialogIcon, errorDialogTitle, descriptionRes = R.string.business_app_403_error)
                }

                HttpURLConnection.HTTP_BAD_REQUEST -> {
                    showErrorDetailsWithDefaults(errorDialogIcon, errorDialogTitle, descriptionRes = R.string.business_app_profile_picture_http_400)
                }
            }
        } else if (throwable is ChangeProfilePhotoException) {
            // Any ChangeProfilePhotoException gets the delete-failure message.
            showErrorDetailsWithDefaults(errorDialogIcon, errorDialogTitle, descriptionRes = R.string.business_app_profile_picture_delete_fail)
        } else {
            super.showError(throwable)
        }
    }

    /**
     * Closes an open popup on back but never consumes the press, because it always returns false.
     */
    override fun isBackBlocked(): Boolean {
        popupMenu?.dismiss()
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The picker's result callback passes the picked Uri to launchCropImage, which ignores
        // null. It is registered as a lifecycle observer of this fragment.
        profilePhotoPicker = ImagePickerLauncher(
            requireActivity().activityResultRegistry,
            { uri: Uri? -> launchCropImage(uri) })
        lifecycle.addObserver(profilePhotoPicker)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reusing the existing binding on view recreation keeps bound state such as profileVo.
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate<ProfileBinding>(inflater, R.layout.fragment_profile, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A bound profileVo means this binding was already set up, so listeners are not attached
        // again and nothing is reloaded.
        if (binding.profileVo != null) {
            return
        }
        binding.presenter = presenter
        val vo = ProfileVo()
        binding.profileVo = vo
        // Loads from the presenter on first creation or when SavedStateChecker reports a restore;
        // otherwise it only reloads the avatar from the new, empty ProfileVo.
        if (savedInstanceState == null || SavedStateChecker.isRestored(savedInstanceState)) {
            presenter.loadProfile()
        } else {
            loadProfileImage(binding.profileVo)
        }
        binding.toolbar.backButton.setOnClickListener { view1: View -> navigateBack(view1) }
        binding.moreButton.setOnClickListener { view1: View -> onMoreClicked(view1) }
        // Starts non-clickable; only showPopupMenu makes it clickable.
        binding.moreButton.isClickable = false
        binding.avatarContainer.setOnClickListener { view1: View -> onAvatarClicked(view1) }
        binding.editButton.setOnClickListener { view1: View -> onEditClicked(view1) }
    }

    private fun loadProfileImage(userVo: ProfileVo?) {
        // isAvatarLoaded becomes true only when a bitmap arrives; a failed load leaves the flag
        // and the current image as they were.
        Glide.with(requireContext())
            .asBitmap()
            .load(userVo?.photoProfileUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    showAvatarBitmap((resource as Bitmap?)!!, transition)
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }

                private fun showAvatarBitmap(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                    binding.profileVo?.isAvatarLoaded = true
                    binding.avatarImage.setImageBitmap(bitmap)
                }
            });
    }

    private fun navigateBack(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Tapping more closes any open popup and disables the button until the next popup is shown.
     */
    private fun onMoreClicked(view: View) {
        binding.moreButton.setClickable(false)
        if (popupMenu != null) {
            popupMenu!!.dismiss()
        }
    }

    /**
     * Declared as a property initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    private val cropImageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), { result: ActivityResult -> handleCropResult(result) })

    private fun handleCropResult(result: ActivityResult) {
        // Cancelled or failed crops end here without any message.
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }

        val intent = result.data
        if (intent != null) {
            // The crop screen returns the image as a URI string under EXTRA_RESULT_URI. A missing
            // extra or an unresolvable MIME type ends silently, without upload or error.
            val croppedUri: String? = intent.getStringExtra("EXTRA_RESULT_URI")
            if (croppedUri != null) {
                val uri = Uri.parse(croppedUri)
                val mimeType: String? = FileUtils
                    .resolveMimeType(requireContext(), uri)
                if (mimeType == null) {
                    return
                }
                presenter.uploadProfilePhoto(uri, mimeType)
            }
        }
    }

    private fun launchCropImage(uri: Uri?) {
        if (uri == null) {
            return
        }
        val intent: Intent =
            CropImageActivity.createIntent(requireContext(), uri.toString())
        cropImageLauncher.launch(intent)
    }

    private fun onAvatarClicked(ignore: View?) {
        showPhotoMenu()
    }

    /**
     * The edit button and an avatar tap open the same menu.
     */
    private fun onEditClicked(view: View?) {
        showPhotoMenu()
    }

    private fun showPhotoMenu() {
        // Upload is always listed first; delete, in the warning colour, is added only when a photo
        // URL exists.
        val menu: MutableList<PopupMenuItemVo> = ArrayList()
        var item: PopupMenuItemVo = PopupMenuItemVo(R.id.popup_upload_new_profile_photo,
            R.string.business_app_profile_picture_upload, R.drawable.ic_file_upload_new_picture)
        menu.add(item)
        if (binding.profileVo?.photoProfileUrl != null) {
            item = PopupMenuItemVo(R.id.popup_delete_profile_photo, R.string.business_app_profile_picture_delete,
                R.drawable.ic_trash, R.color.warningTextColor)
            menu.add(item)
        }
        // The menu is not shown here; the presenter returns the list through onPopupItemsLoaded.
        presenter.showPopupMenu(menu)
    }

    private fun showPopupMenu(menu: MutableList<PopupMenuItemVo>?) {
        val popupWindow = ListPopupWindow(requireContext())
        popupWindow.setAnchorView(binding.avatarImage)
        popupWindow.verticalOffset = resources.getDimensionPixelOffset(R.dimen.std_margin_small)
        val width = resources.getDimensionPixelSize(R.dimen.width_popup_menu)
        // A negative offset of (menu width minus avatar width) shifts the popup left so its right
        // edge lines up with the avatar's right edge. For example, a 200 px menu over an 80 px
        // avatar gives an offset of minus 120.
        popupWindow.horizontalOffset = -(width - binding.avatarImage.width)
        popupWindow.setWidth(width)
        // The !! throws if the presenter delivered a null list.
        popupWindow.setAdapter(PlusPopupAdapter(requireContext(), this, menu!!))
        popupWindow.show()
        // The more button is clickable only while a popup is open; resetPopupState disables it
        // again after dismissal.
        binding.moreButton.setClickable(true)
        popupWindow.setOnDismissListener { resetPopupState() }
        popupMenu = popupWindow
    }

    override fun onProfileLoaded(profileVo: ProfileVo) {
        // Replaces the placeholder ProfileVo from onViewCreated. executePendingBindings applies it
        // to the views before the avatar load starts.
        binding.profileVo = profileVo
        binding.profileVo?.isAvatarLoaded = false
        binding.executePendingBindings()
        loadProfileImage(profileVo)
    }

    override fun onPopupMenuItemSelected(item: PopupMenuItemVo) {
        // An unknown menu id throws RuntimeException; after either known action, the popup is
        // dismissed.
        when (item.menuItemId) {
            R.id.popup_upload_new_profile_photo -> {
                val request: PickVisualMediaRequest =
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                profilePhotoPicker.launch(request)
            }

            R.id.popup_delete_profile_photo -> presenter.deleteProfilePhoto()
            else -> throw RuntimeException("incorrect type " + item.menuItemId)
        }

        popupMenu?.dismiss()
    }

    private fun resetPopupState() {
        popupMenu = null
        presenter.dismissPopupMenu()
        // Posted to the main looper so the clickable reset runs after the current dismiss and
        // click handling has finished.
        Handler(Looper.getMainLooper()).post(Runnable { this.resetMenuClickable() })
    }

    private fun resetMenuClickable() {
        binding.moreButton.isClickable = false
    }
}
