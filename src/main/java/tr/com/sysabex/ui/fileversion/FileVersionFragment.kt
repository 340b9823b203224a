/*
 * Shows a paged list of a file's versions with a per-row action menu and a toolbar delete-all
 * action, all backed by VersioningViewModel. Clicks don't open menus or dialogs directly. They
 * call setter methods on the view model, and observers registered in onViewCreated open the popup
 * or confirmation dialog when its LiveData values turn true. Chosen menu items are routed in
 * onPopupMenuItemSelected to view-model calls, using the row position held in pagingStateLive, and
 * closing any popup runs refreshAfterPopup to clear that state. Outcomes arrive as one-shot events
 * shown as snackbars, except restore, which finishes the activity with RESULT_OK.
 */
package tr.com.sysabex.ui.fileversion

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.appcompat.widget.ListPopupWindow
import com.sysabex.lifebox.business.R
import unnamed.viewModel
import unnamed.parametersOf
import tr.com.sysabex.data.ui.BaseSelectableItemVo
import tr.com.sysabex.data.ui.FileVersionInfoVo
import tr.com.sysabex.data.ui.FileVersionVo
import tr.com.sysabex.data.ui.PopupMenuItemVo
import tr.com.sysabex.ui.view.recycler.EndlessRecyclerView
import unnamed.AlertDialogFactory
import unnamed.BaseViewModelFragment
import unnamed.FileVersionAdapter
import unnamed.FileVersionFragmentBinding
import unnamed.SelectableFileVersionViewHolder
import unnamed.LiveDataObserver
import unnamed.PlusPopupAdapter
import unnamed.PopupClickListener
import unnamed.PopupMenuItemClickListener
import unnamed.RenameFileVersionDialogFragment
import unnamed.SavedStateChecker
import unnamed.VersioningViewModel

/**
 * Acts as the list's endless-scroll listener and as the click target for both rows and popup
 * entries, so every user action on this screen is handled by this class.
 */
class FileVersionFragment : BaseViewModelFragment<VersioningViewModel>(), EndlessRecyclerView.EndlessScrollListener,
    PopupMenuItemClickListener, PopupClickListener {

    /**
     * Holds the popup currently on screen so that a selection can dismiss it, and is null when no
     * popup is showing.
     */
    private var popupWindow: ListPopupWindow? = null
    /**
     * Set in onCreateView, so it must not be read before that.
     */
    lateinit var binding: FileVersionFragmentBinding
    /**
     * Arguments are read only when the view model is first accessed, and requireArguments throws
     * if none were set; newInstance writes these same three keys. They are passed positionally, in
     * this order.
     */
    override val viewModel: VersioningViewModel by viewModel {
        parametersOf(
            requireArguments().getString("ARG_ACCOUNT_UUID"),
            requireArguments().getString("ARG_FILE_UUID"),
            requireArguments().getInt("ARG_PERMISSIONS"),
        )
    }

    private fun setupList() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = FileVersionAdapter(this)
        binding.recyclerView.setEndlessScrollListener(this)
        // Each emission replaces the whole adapter content rather than appending a page.
        viewModel.versions.observe(viewLifecycleOwner) { versionItemVos: List<FileVersionVo> ->
            updateAdapter(versionItemVos)
        }
        // Turns off further load-more calls when the view model reports no more pages.
        viewModel.hasMore.observe(viewLifecycleOwner) { enable: Boolean? ->
            binding.recyclerView.setEndlessScrollEnable(enable!!)
        }
    }

    /**
     * Runs whenever a popup closes, whether an item was chosen or not.
     */
    private fun refreshAfterPopup() {
        val state = viewModel.pagingStateLive.getValue()
        // A missing state maps to -1, so no row is looked up.
        val position = state?.second ?: -1
        if (position != -1) {
            // The holder is found only if the row is currently laid out; an off-screen row gets no
            // onDismiss call.
            val vh = binding.recyclerView.findViewHolderForAdapterPosition(position)
            if (vh is SelectableFileVersionViewHolder) {
                vh.onDismiss()
            }
        }
        // Clears both the toolbar and the row menu triggers, because this method does not know
        // which popup was closed.
        viewModel.setBusy(false)
        viewModel.setPagingValue(false)
    }

    private fun showVersionMenu(position: Int) {
        val versions = viewModel.versions.value!!
        val fileVersionVo =
            versions[position]
        val canRestore =
            fileVersionVo.hasPermission(64)
        val canDownload =
            fileVersionVo.hasPermission(1)
        val canDelete =
            fileVersionVo.hasPermission(16)
        val menuItems: MutableList<PopupMenuItemVo> =
            ArrayList()
        if (canRestore) {
            val item = PopupMenuItemVo(
                R.id.menu_action_restore,
                R.string.business_app_versions_restore,
                R.drawable.ic_restore
            )
            item.isFocusedForAccessibility = true
            menuItems.add(item)
        }
        // Exactly one of keep or unkeep is always offered, and rename is always offered, so the
        // menu is never empty.
        if (fileVersionVo.isKeepEnabled) {
            menuItems.add(
                PopupMenuItemVo(
                    R.id.menu_action_version_unkeep,
                    R.string.business_app_file_versioning_action_unkeep,
                    R.drawable.ic_version_unkeep
                )
            )
        } else {
            menuItems.add(
                PopupMenuItemVo(
                    R.id.menu_action_version_keep,
                    R.string.business_app_file_versioning_action_keep,
                    R.drawable.ic_version_keep
                )
            )
        }
        menuItems.add(
            PopupMenuItemVo(
                R.id.menu_action_rename,
                R.string.business_app_file_versioning_action_rename,
                R.drawable.ic_version_rename
            )
        )
        if (canDownload) {
            menuItems.add(
                PopupMenuItemVo(
                    R.id.menu_action_download,
                    R.string.business_app_versions_download,
                    R.drawable.ic_download
                )
            )
        }
        if (canDelete) {
            menuItems.add(
                PopupMenuItemVo(
                    R.id.menu_action_delete,
                    R.string.business_app_versions_delete,
                    R.drawable.ic_trash,
                    R.color.file_action_popup_delete_text_color
                )
            )
        }
        // The row may be off screen, so it is scrolled into view first. If no
        // SelectableFileVersionViewHolder or action view is found after layout, no menu is shown.
        binding.recyclerView.scrollToPosition(position)
        /*
            Ensure the ViewHolder is laid out before locating it
         */
        binding.recyclerView.post(Runnable {
            val vh = binding.recyclerView
                .findViewHolderForAdapterPosition(position)
            if (vh is SelectableFileVersionViewHolder) {
                val actionView = vh.actionView
                if (actionView != null) {
                    showMenuAt(actionView, menuItems)
                }
            }
        })
    }

    private fun showDeleteAllConfirm() {
        AlertDialogFactory(requireContext())
            .Builder()
            .setIcon(R.drawable.ic_dialog_warning)
            .setTitle(R.string.business_app_versions_delete_all_warning_title)
            .setMessage(R.string.business_app_versions_delete_all_warning_title_detail)
            .setPositiveButton(R.string.business_app_versions_delete_all_warning_yes_button) { view -> // delete all
                viewModel.setRefreshing(false)
                viewModel.deleteAll()
            }
            .setNegativeButton(R.string.cancel) { view -> viewModel.setRefreshing(false) }
            .show()
    }

    private fun showDeleteVersionConfirm(position: Int) {
        AlertDialogFactory(requireContext())
            .Builder()
            .setIcon(R.drawable.ic_dialog_warning)
            .setTitle(R.string.business_app_versions_delete_warning_title)
            .setMessage(R.string.business_app_versions_delete_all_warning_title_detail)
            .setPositiveButton(R.string.business_app_versions_delete_all_warning_yes_button) { view -> // delete version
                viewModel.setPagingState(false)
                viewModel.deleteVersion(position)
            }
            .setNegativeButton(R.string.cancel) { view -> viewModel.setPagingState(false) }
            .show()
    }

    /**
     * Show action menu for selected item.
     *
     * @param view  View that menu will be anchored on
     * @param items Items to show in Menu.
     */
    private fun showMenuAt(view: View, items: List<PopupMenuItemVo>) {
        // Posting defers building the popup until the anchor has been laid out, so its width is
        // known.
        view.post {
            val listPopup = ListPopupWindow(requireContext())
            listPopup.setAnchorView(view)
            listPopup.setVerticalOffset(resources.getDimensionPixelOffset(R.dimen.std_margin_small))
            val popupWidth = resources.getDimensionPixelSize(R.dimen.width_popup_menu)
            // Shifting left by the width difference lines the popup's right edge up with the
            // anchor's. For example, a 200 px popup on a 48 px anchor gets an offset of -152.
            listPopup.setHorizontalOffset(-(popupWidth - view.width))
            listPopup.setWidth(popupWidth)
            listPopup.setAdapter(PlusPopupAdapter(requireContext(), this, items))
            listPopup.show()
            // The empty view is made clickable while the popup is up.
            binding.emptyView.setClickable(true)
            listPopup.setOnDismissListener {
                popupWindow = null
                refreshAfterPopup()
                // The clickable flag is cleared on a later main-loop pass rather than inside the
                // dismiss callback itself.
                val handler = Handler(Looper.getMainLooper())
                handler.post { binding.emptyView.setClickable(false) }
            }
            popupWindow = listPopup
        }
    }

    private fun updateAdapter(versions: List<FileVersionVo>) {
        val versionAdapter =
            binding.recyclerView.adapter as FileVersionAdapter
        versionAdapter.setItems(versions)
        // Redraws every row, which also picks up names changed in place by onFileRenamed.
        versionAdapter.notifyDataSetChanged()
    }

    override fun onItemClick(view: View, baseItemVo: BaseSelectableItemVo) {
        // Get click item position and show menu.
        val versions = viewModel.versions.value
        // The position comes from an equality lookup in the current list. The menu is then opened
        // by the pagingStateLive observer, not here.
        val position = versions!!.indexOf(baseItemVo)
        viewModel.setPagingValue(true, position)
    }

    override fun onLoadMore() {
        // Called by EndlessRecyclerView while endless scrolling is enabled by the hasMore
        // observer.
        viewModel.loadNextPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FileVersionFragmentBinding.inflate(inflater)
        binding.setViewModel(viewModel)
        // Tying data binding to the view lifecycle stops its LiveData bindings when the view is
        // destroyed, even if the fragment survives.
        binding.setLifecycleOwner(getViewLifecycleOwner())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading is skipped for other saved states, where the view model is expected to still
        // hold its data.
        if (savedInstanceState == null || SavedStateChecker.isRestored(savedInstanceState)) {
            viewModel.loadFileParameters()
            // the first page; the list asks for the next ones as it is scrolled
            viewModel.loadNextPage()
        }
        setupList()
        // Finishes without setting a result, unlike a successful restore.
        binding.toolbar.back.setOnClickListener { v -> requireActivity().finish() }
        // Only calls setBusy; the busyFlag observer below opens the delete-all popup.
        binding.toolbar.fileInfoThreeDots.setOnClickListener { v -> viewModel.setBusy(true) }
        viewModel.busyFlag.observe(viewLifecycleOwner) { isBusy ->
            if (isBusy) {
                showDeleteAllPopup()
            }
        }
        viewModel.pagingStateLive.observe(viewLifecycleOwner) { state ->
            val isOpen = state.first
            val position = state.second
            if (isOpen) {
                showVersionMenu(position)
            }
        }
        viewModel.deleteAllEvent.observe(viewLifecycleOwner, LiveDataObserver {
            snackBarManager.showSnackbarResId(
                binding.coordinator,
                R.string.business_app_versions_delete_all_success
            )
        })
        viewModel.deleteVersionEvent.observe(viewLifecycleOwner, LiveDataObserver {
            snackBarManager.showSnackbarResId(
                binding.coordinator,
                R.string.business_app_versions_delete_success
            )
        })
        viewModel.favoriteEvent.observe(viewLifecycleOwner, LiveDataObserver { isFavorite ->
            val resId: Int = if (isFavorite as Boolean) {
                R.string.business_app_file_version_keep_success
            } else {
                R.string.business_app_file_version_unkeep_success
            }
            snackBarManager.showSnackbarResId(binding.coordinator, resId)
        })
        viewModel.refreshing.observe(viewLifecycleOwner) { isRefreshing ->
            if (isRefreshing) {
                showDeleteAllConfirm()
            }
        }
        viewModel.pagingFlag.observe(viewLifecycleOwner) { state ->
            val isOpen = state.first
            val position = state.second
            if (isOpen) {
                // The delete confirmation opens from this pair, set by the delete menu item,
                // separately from the row-menu pair in pagingStateLive.
                showDeleteVersionConfirm(position)
            }
        }
        viewModel.restoreEvent.observe(viewLifecycleOwner, LiveDataObserver {
            val activity = requireActivity()
            val intent = Intent()
            intent.putExtra("EXTRA_SHOW_TOAST", true)
            // Caller receives RESULT_OK with EXTRA_SHOW_TOAST set to true.
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        })
    }

    private fun showDeleteAllPopup() {
        val item = PopupMenuItemVo(
            R.id.popup_delete_all_versions,
            R.string.business_app_versions_delete_all,
            R.drawable.ic_trash,
            R.color.file_action_popup_delete_text_color
        )
        item.isFocusedForAccessibility = true
        val items: MutableList<PopupMenuItemVo> =
            ArrayList()
        items.add(item)
        // Anchored on the toolbar button that started it, with a single delete-all entry.
        showMenuAt(binding.toolbar.fileInfoThreeDots, items)
    }

    override fun onPopupMenuItemSelected(item: PopupMenuItemVo) {
        // The row position is read even for delete-all, which does not use it.
        val state = viewModel.pagingStateLive.value!!
        val position = state.second
        when (item.menuItemId) {
            R.id.menu_action_delete -> viewModel.setPagingState(true, position)
            R.id.menu_action_download -> viewModel.requestDownloadUrl(position)
            R.id.menu_action_rename -> {
                val fileVersionInfoVo: FileVersionInfoVo = viewModel.fileInfo.value!!
                // A listener registered again for the same key replaces the earlier one, so
                // repeated renames do not stack callbacks.
                childFragmentManager.setFragmentResultListener(
                    "RESULT_KEY_FILE_RENAMED",
                    this
                ) { requestKey, result ->
                    onFileRenamed(
                        requestKey,
                        result
                    )
                }
                val fileVersionVo: FileVersionVo = viewModel.versions.value!![position]
                val tag = RenameFileVersionDialogFragment::class.java.name
                // The tag lookup keeps a second rename dialog from opening while one is already
                // shown.
                if (childFragmentManager.findFragmentByTag(tag) == null) {
                    RenameFileVersionDialogFragment.newInstance(
                        fileVersionInfoVo.accountUuid!!,
                        fileVersionInfoVo.uuid!!,
                        fileVersionVo.id,
                        fileVersionVo.name,
                        fileVersionVo.contentType!!
                    )
                        .show(childFragmentManager, tag)
                }
            }
            R.id.menu_action_restore -> viewModel.restoreVersion(position)
            R.id.menu_action_version_keep -> viewModel.setFavorite(position, true)
            R.id.menu_action_version_unkeep -> viewModel.setFavorite(position, false)
            R.id.popup_delete_all_versions -> viewModel.setRefreshing(true)
            else -> {}
        }
        // Dismissing triggers the dismiss listener set in showMenuAt, which runs
        // refreshAfterPopup.
        popupWindow?.dismiss()
    }

    private fun onFileRenamed(requestKey: String, result: Bundle) {
        if ("RESULT_KEY_FILE_RENAMED" == requestKey) {
            val name = result.getString("ARG_FILE_NAME")
            // Bundle.getLong returns 0 when the key is absent, and then no version matches.
            val versionId = result.getLong("ARG_VERSION_ID")

            // Update local version list with new name
            viewModel.versions.value
                ?.firstOrNull { item -> item.id == versionId }
                ?.setName(name)
            snackBarManager.showSnackbarResId(
                binding.coordinator,
                R.string.business_app_file_version_rename_success
            )
        } else {
            // Any other request key throws.
            throw RuntimeException("Unknown onFileVersionRenamed requestKey = $requestKey")
        }
    }

    companion object {
        fun newInstance(
            accountUuid: String,
            fileUuid: String,
            permissions: Int
        ): FileVersionFragment {
            // Argument keys must match the ones read by the viewModel delegate above.
            val args = Bundle()
            args.putString("ARG_ACCOUNT_UUID", accountUuid)
            args.putString("ARG_FILE_UUID", fileUuid)
            args.putInt("ARG_PERMISSIONS", permissions)
            val fragment = FileVersionFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
