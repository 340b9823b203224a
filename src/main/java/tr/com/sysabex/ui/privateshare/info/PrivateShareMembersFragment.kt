/*
 * Shows the members of a private share as a vertical list, loaded through a view model built from
 * the file UUID and project ID arguments that newInstance stores. Each uiState emission replaces
 * the adapter's members and status flags. If a list that was already showing members becomes
 * empty, the host activity finishes with RESULT_OK. Tapping a member opens the file access screen
 * through resultLauncher, and an OK result from that screen marks the host activity OK and reloads
 * the members.
 */
package tr.com.sysabex.ui.privateshare.info

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sysabex.lifebox.business.R

import unnamed.viewModel
import unnamed.parametersOf

import tr.com.sysabex.data.ui.PrivateShareMemberInfoVo
import tr.com.sysabex.ui.privateshare.fileaccess.PrivateShareFileAccessActivity

import unnamed.BaseFragment
import unnamed.BitFlags
import unnamed.PeopleListBindingBase
import unnamed.PeopleViewModel
import unnamed.SavedStateChecker

class PrivateShareMembersFragment : BaseFragment<PeopleViewModel>(), MemberListAdapter.OnMemberClickListener {
    private lateinit var binding: PeopleListBindingBase

    override val viewModel: PeopleViewModel by viewModel {
        parametersOf(
            requireArguments().getString(ARG_FILE_UUID),
            requireArguments().getString(ARG_PROJECT_ID)
        )
    }

    /**
     * registerForActivityResult must be called before the fragment reaches CREATED, and a property
     * initializer runs at construction, so the order holds.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleResult(result.resultCode)
        }

    /**
     * Reads the lateinit binding, so calling this before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    override fun getContentViews() = listOf(binding.rvMembers)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<PeopleListBindingBase>(inflater, R.layout.fragment_private_share_members, container, false).apply {
            setPeopleViewModel(this@PrivateShareMembersFragment.viewModel)
            // Setting a lifecycle owner lets the binding expressions observe view model LiveData
            // for as long as the view exists.
            lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no saved state the let yields null, and null != false, so members load; they are
        // skipped only when isRestored returns false.
        if (savedInstanceState?.let(SavedStateChecker::isRestored) != false) {
            viewModel.loadMembers()
        }

        binding.rvMembers.apply {
            adapter = MemberListAdapter(this@PrivateShareMembersFragment)
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
        binding.toolbar.backButton.setOnClickListener { onCloseClick(it) }

        viewModel.uiState
            .observe(viewLifecycleOwner) { uiState ->
                with(binding.rvMembers.adapter as MemberListAdapter) {
                    // The adapter's members are null or empty on the first emission, so an empty
                    // first result just shows an empty list. Only a drop from a shown list, such
                    // as 1 member to 0, closes the screen.
                    if (!members.isNullOrEmpty() && uiState.members.isEmpty()) {
                        requireActivity().apply {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                        return@observe
                    }

                    setFlags(uiState.uiStatusFlags)
                    members = uiState.members
                    // The whole list was replaced, so every row is rebound rather than computing a
                    // diff.
                    notifyDataSetChanged()
                }
            }
    }

    private fun handleResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            // The result is set before reloading, so the caller still gets OK however the user
            // later leaves this screen.
            requireActivity().setResult(Activity.RESULT_OK)
            viewModel.loadMembers()
        }
    }

    private fun onCloseClick(view: View) {
        requireActivity().finish()
    }

    override fun onMemberClick(memberVo: PrivateShareMemberInfoVo) {
        // With no state emitted yet the flags default to 0, which fails the check below, so clicks
        // are ignored until the first load.
        val flags = viewModel.uiState.value?.uiStatusFlags ?: 0
        if (!BitFlags.INSTANCE.hasFlag(flags, 256)) return
        // newInstance always stores a non-null id, so the !! fails only for a fragment created
        // with other arguments.
        val fileId = requireArguments().getString(ARG_FILE_UUID)!!
        val folderId = requireArguments().getString(ARG_PROJECT_ID)
        val contentType = requireArguments().getString(ARG_CONTENT_TYPE)
        val parentFolderId = requireArguments().getString(ARG_PARENT_FOLDER_ID)
        resultLauncher.launch(
            PrivateShareFileAccessActivity.createIntent(
                requireContext(), folderId, fileId, contentType,
                memberVo.id,
                memberVo.userName,
                memberVo.email,
                memberVo.userType,
                parentFolderId,
                viewModel.isFavorite
            )
        )
    }

    companion object {
        private const val ARG_FILE_UUID = "ARG_FILE_UUID"
        private const val ARG_PROJECT_ID = "ARG_PROJECT_ID"
        private const val ARG_CONTENT_TYPE = "ARG_CONTENT_TYPE"
        private const val ARG_PARENT_FOLDER_ID = "ARG_PARENT_FOLDER_ID"

        fun newInstance(
            id: String,
            projectId: String?,
            contentType: String?,
            parentFolderId: String?): PrivateShareMembersFragment {
            val fragment = PrivateShareMembersFragment()
            // The 3 is only an initial capacity; the Bundle grows to hold all four entries.
            val args = Bundle(3)
            args.putString(ARG_FILE_UUID, id)
            args.putString(ARG_PROJECT_ID, projectId)
            args.putString(ARG_CONTENT_TYPE, contentType)
            args.putString(ARG_PARENT_FOLDER_ID, parentFolderId)
            fragment.arguments = args
            return fragment
        }
    }
}
