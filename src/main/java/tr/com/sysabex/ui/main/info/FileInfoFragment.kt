/*
 * Shows details and private-share members for a file or folder. On a fresh start onViewCreated
 * asks the presenter to load the info and binds a placeholder FileInfoVo that carries only the
 * folder flag, with the toolbar hidden. The presenter answers through showFileInfo, which binds
 * the loaded info and shows the toolbar, and through onFolderSizeLoaded, which fills in the folder
 * size. Clicks on share, members and a contact open private-share activities through one result
 * launcher, and an OK result sets the host's result to OK and reloads the info. presenter must be
 * set before the view is created.
 */
package tr.com.sysabex.ui.main.info

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.FileInfoVo
import tr.com.sysabex.data.ui.PrivateShareItem
import tr.com.sysabex.data.ui.SharingContactVo
import tr.com.sysabex.ui.privateshare.fileaccess.PrivateShareFileAccessActivity
import tr.com.sysabex.ui.privateshare.info.PrivateShareMembersActivity
import tr.com.sysabex.ui.privateshare.share.SelectContactsPrivateShareActivity
import unnamed.BaseFragment2
import unnamed.SavedStateChecker
import unnamed.FileDetailsPresenter
import unnamed.FileDetailsView
import unnamed.FileInfoBinding
import unnamed.ComponentHelper
import unnamed.SharingPresenter

class FileInfoFragment : BaseFragment2(), FileDetailsView, SharingPresenter {

    private lateinit var binding: FileInfoBinding
    lateinit var presenter: FileDetailsPresenter

    /**
     * The launcher is registered as a field initializer, so it exists before the fragment is
     * created, which the Activity Result API requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            ::onShareResult)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding outlives the view, so a view rebuilt after a back-stack return reuses the
        // same views and the data already bound to them.
        if (!this::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_file_info, container, false)
        }
        return binding.root
    }

    override fun onDestroyView() {
        ComponentHelper.hideKeyboard(activity)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val data = binding.fileInfo
        // Bound info means the view came from a kept binding, which already has its data and
        // listeners, so setup stops here.
        if (data != null) return

        // Loading is skipped only when there is saved state and SavedStateChecker.isRestored
        // returns false for it.
        if (savedInstanceState == null || SavedStateChecker.isRestored(savedInstanceState)) {
            val accountUuid = requireArguments().getString(ARG_ACCOUNT_UUID)!!
            val fileUuid = requireArguments().getString(ARG_FILE_UUID)!!
            presenter.loadFileInfo(accountUuid, fileUuid)
        }

        val isFolder = requireArguments().getBoolean(ARG_IS_FOLDER)
        val tempVo = FileInfoVo().apply { this.isFolder = isFolder }

        binding.setFileInfo(tempVo)
        // The toolbar stays hidden until showFileInfo delivers the loaded data.
        binding.setToolbarVisible(false)
        binding.setSharingPresenter(this)

        binding.toolbarBinding.backButton.setOnClickListener(::onBackClicked)
        // vo is the binding's current info at click time, so every shared field, isFavorite
        // included, comes from it.
        binding.privateShareBinding.ivPlus.setOnClickListener { v -> onShareClicked(binding.fileInfo!!, v) }
        binding.privateShareBinding.tvContactCount.setOnClickListener(::onAddMembersClicked)
        binding.privateShareBinding.ivArrow.setOnClickListener(::onMembersLinkClicked)
    }

    override fun getContentViews(): List<View> = listOf(binding.containerLayout)

    override fun getFirebaseAnalyticsScreenName(): String = title

    private fun onShareResult(result: ActivityResult) {
        val resultCode = result.resultCode
        handleShareResult(resultCode)
    }

    // After a successful share change the file info is reloaded.
    private fun handleShareResult(resultCode: Int) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // The host activity's own result becomes OK, so whatever started FileInfoActivity sees
        // that sharing changed.
        requireActivity().setResult(Activity.RESULT_OK)

        val accountUuid = requireArguments().getString(ARG_ACCOUNT_UUID)!!
        val fileUuid = requireArguments().getString(ARG_FILE_UUID)!!
        presenter.loadFileInfo(accountUuid, fileUuid)
    }

    private fun onBackClicked(view: View?) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onShareClicked(vo: FileInfoVo, view: View?) {
        analytics.analyticsTracker.logGAEvent("Functions", "Share", "Success")

        val fileInfoVo = binding.fileInfo!!
        // A single PrivateShareItem is built, and it throws if the bound info has a null
        // accountUuid or uuid.
        val list = listOf(PrivateShareItem(fileInfoVo.accountUuid!!, fileInfoVo.uuid!!,
            fileInfoVo.permissions, fileInfoVo.contentType,
            fileInfoVo.parentFolderId, vo.isFavorite()))

        val intent = SelectContactsPrivateShareActivity.newIntent(requireContext(), list)
        resultLauncher.launch(intent)
    }

    private fun onAddMembersClicked(view: View?) {
        openMembers()
    }

    private fun onMembersLinkClicked(view: View?) {
        openMembers()
    }

    private fun openMembers() {
        // The add-members and arrow clicks both end here, and both use the same launcher, so a
        // change made on the members screen also triggers the reload.
        val vo = binding.fileInfo!!
        val intent = PrivateShareMembersActivity.createIntent(
            requireContext(), vo.uuid!!, vo.accountUuid,
            vo.contentType, vo.parentFolderId)
        resultLauncher.launch(intent)
    }

    override fun onContactClick(sharingContentVo: SharingContactVo) {
        val vo = binding.fileInfo!!
        val accessInfo = sharingContentVo.info
        // File fields come from the bound info and user fields from the clicked contact's access
        // info.
        val intent = PrivateShareFileAccessActivity.createIntent(
            requireContext(), vo.accountUuid, vo.uuid!!,
            vo.contentType,
            accessInfo.id, accessInfo.userName,
            accessInfo.email, accessInfo.userType,
            vo.parentFolderId, vo.isFavorite())
        resultLauncher.launch(intent)
    }

    override fun onFolderSizeLoaded(size: Long?) {
        // The bound info is changed in place rather than rebound; the !! relies on onViewCreated
        // having bound at least the placeholder.
        val data = binding.fileInfo!!
        data.isFolderSizeReceived = true
        data.folderSize = size
    }

    override fun showFileInfo(fileInfoVo: FileInfoVo) {
        binding.setToolbarVisible(true)
        // Replacing the placeholder with the loaded info also replaces any folder size set on the
        // placeholder earlier.
        binding.setFileInfo(fileInfoVo)
    }

    companion object ArgsFactory {

        private const val ARG_FILE_UUID = "ARG_FILE_UUID"
        private const val ARG_ACCOUNT_UUID = "ARG_ACCOUNT_UUID"
        private const val ARG_IS_FOLDER = "ARG_IS_FOLDER"

        private const val title = "Info"

        fun newInstance(uuid: String, accountUuid: String, isFolder: Boolean): Fragment {
            val fragment = FileInfoFragment()
            // The bundle is sized for the three arguments below.
            val args = Bundle(3)
            args.putString(ARG_FILE_UUID, uuid)
            args.putString(ARG_ACCOUNT_UUID, accountUuid)
            args.putBoolean(ARG_IS_FOLDER, isFolder)
            fragment.arguments = args
            return fragment
        }
    }
}
