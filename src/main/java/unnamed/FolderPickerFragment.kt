/*
 * Full-screen dialog for browsing folders and creating new ones, driven by a folder browser view
 * model that each subclass supplies. The view observes the model's items, loading flags,
 * breadcrumb path and scroll requests, and turns clicks on rows, breadcrumbs and buttons into
 * model calls such as pushFolder, popFolder and createFolder. A skeleton placeholder covers the
 * list while the first page loads. Folder creation errors arrive in onError, where a name conflict
 * opens CreateFolderDialog. A result under REQUEST_KEY_FOLDER_CREATED becomes a FolderItemVo that
 * is pushed onto the model.
 */
package unnamed

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.SkeletonConfig
import com.faltenreich.skeletonlayout.applySkeleton
import com.sysabex.lifebox.business.R
import org.parceler.Parcels
import tr.com.sysabex.data.ui.BreadcrumbPathItemVo
import tr.com.sysabex.data.ui.FileItemVo
import tr.com.sysabex.data.ui.FolderItemVo
import tr.com.sysabex.data.ui.NewFolderItemVo
import tr.com.sysabex.data.ui.TargetDiskItemVo
import tr.com.sysabex.exceptions.InvalidFolderNameException
import tr.com.sysabex.exceptions.NoCreatePermissionException
import tr.com.sysabex.ui.view.BreadcrumbTextView
import tr.com.sysabex.ui.view.recycler.EndlessRecyclerView
import tr.com.sysabex.ui.view.recycler.LinearLayoutManagerWithSmoothScroller

abstract class FolderPickerFragment<T : FolderBrowserViewModel> : BaseDialogFragment2<T>(),
    FolderAdapter.FolderListener,
    EndlessRecyclerView.EndlessScrollListener, BreadcrumbTextView.OnPathItemClickListener,
    FolderAdapter.NewFolderListener {
    /**
     * Added only while the skeleton is showing, and removed again when the real rows return.
     */
    private val itemDecoration = BackgroundDecoration(R.drawable.general_bg_dialog_item)
    private val shadowDecoration = ShadowDecoration(R.dimen.folder_picker_bottom_shadow)
    lateinit var binding: DialogFolderPickerBinding
    private lateinit var skeleton: Skeleton

    protected abstract fun getFolderBrowserViewModel(): FolderBrowserViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, or the style and theme are
        // ignored.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.MoveFilesDialogTheme)

        // The listener is registered on childFragmentManager, the same manager onError uses to
        // show CreateFolderDialog.
        childFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_FOLDER_CREATED",
            this
        ) { requestKey: String, result: Bundle ->
            onFolderCreatedResult(
                requestKey,
                result
            )
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Window features must be requested before the dialog's content is set, which is why this
        // runs before inflation.
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.inflate<DialogFolderPickerBinding>(
            inflater,
            R.layout.dialog_folder_picker,
            container,
            false
        )
        binding.viewModel = this.getFolderBrowserViewModel()
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog has started. The !! operators throw if the
        // fragment is not shown as a dialog.
        dialog!!.window!!.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvFolders.apply {
            adapter = FolderAdapter(this@FolderPickerFragment, this@FolderPickerFragment)
            layoutManager = LinearLayoutManagerWithSmoothScroller(requireContext())

            // Removing before adding keeps the shadow decoration attached at most once.
            removeItemDecoration(shadowDecoration)
            addItemDecoration(shadowDecoration)
            // Views of type 14 are never kept in the recycled pool, so each one is freshly
            // created.
            recycledViewPool.setMaxRecycledViews(14, 0)
            setEndlessScrollListener(this@FolderPickerFragment)
        }


        // LiveData delivers nothing until the view lifecycle is started, which comes after
        // onViewCreated returns. So the lateinit skeleton set at the end of this method is ready
        // before any observer below uses it.
        getFolderBrowserViewModel().items.observe(viewLifecycleOwner) { showFolders(it) }
        getFolderBrowserViewModel().loading.observe(viewLifecycleOwner) { loading ->
            binding.rvFolders.setEndlessScrollEnable(loading)
        }

        binding.tvPath.apply {
            // Breadcrumb segments are clickable spans, and these only respond with
            // LinkMovementMethod. The transparent highlight hides the tap flash.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
            setClickListener(this@FolderPickerFragment)
        }

        getFolderBrowserViewModel().parentFolderList.observe(viewLifecycleOwner) {
            binding.tvPath.setPathItems(it.toList())
        }

        getFolderBrowserViewModel().firstPageLoading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                showSkeleton()
            } else {
                hideSkeleton()
            }
        }

        binding.btnCancel.setOnClickListener { view -> onCancelClick(view) }

        getFolderBrowserViewModel().scrollToTop.observe(viewLifecycleOwner, ObserverWrapper {
            binding.rvFolders.smoothScrollToPosition(0)
        })

        binding.btnConfirm.setOnClickListener { view -> onConfirmClick(view) }

        setupSkeleton()
    }

    private fun setupSkeleton() {
        val skeletonConfig = SkeletonUtils.applySkeletonStyle(SkeletonConfig, requireContext())
        // Shows pageSize placeholder rows, one page's worth.
        skeleton = binding.rvFolders.applySkeleton(
            R.layout.item_folder_skeleton,
            getFolderBrowserViewModel().pageSize,
            skeletonConfig
        )
    }

    private fun hideSkeleton() {
        // The guard keeps the decoration removal and showOriginal from running when the skeleton
        // is already hidden.
        if (skeleton.isSkeleton()) {
            binding.rvFolders.removeItemDecoration(itemDecoration)
            skeleton.showOriginal()
        }
    }

    private fun showSkeleton() {
        binding.rvFolders.addItemDecoration(itemDecoration)
        skeleton.showSkeleton()
    }

    private fun onFolderCreatedResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            "REQUEST_KEY_FOLDER_CREATED" -> {
                // API 33 added the typed getParcelable. Older versions only have the untyped call.
                val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
                    result.getParcelable("ARG_NEW_FILE_INFO", Parcelable::class.java)
                } else {
                    result.getParcelable("ARG_NEW_FILE_INFO")
                }
                val newFileInfo: FileItemVo = Parcels.unwrap(parcelable)
                // The !! operators throw if the returned file has no account or uuid.
                val folderItemVo = FolderItemVo(
                    newFileInfo.accountUuid!!,
                    newFileInfo.uuid!!,
                    newFileInfo.name,
                    newFileInfo.parent
                )
                getFolderBrowserViewModel().pushFolder(folderItemVo)
            }

            else -> {
                // Any other request key is treated as a programming error.
                throw RuntimeException("Unknown onFolderCreatedFragmentResult requestKey = " + requestKey)
            }
        }
    }

    private fun onCancelClick(view: View) {
        getFolderBrowserViewModel().showNewFolderItem()
    }

    private fun onConfirmClick(view: View) {
        getFolderBrowserViewModel().clearAndReload()
    }

    override fun onCreateFolderClick(folderItemVo: FolderItemVo) {
        // The keyboard is hidden before the request so it does not cover the list while the folder
        // is created.
        ComponentHelper.hideKeyboardFromView(requireActivity(), binding.clContext)
        getFolderBrowserViewModel().createFolder(folderItemVo.name)
    }

    override fun onPathItemClick(breadcrumbPathItemVo: BreadcrumbPathItemVo) {
        // The cast throws ClassCastException for any breadcrumb item that is not a FolderItemVo.
        getFolderBrowserViewModel().popFolder(breadcrumbPathItemVo as FolderItemVo)
    }

    /**
     * Open so subclasses can filter or decorate the list. The whole list is redrawn on every
     * update.
     */
    protected open fun showFolders(items: MutableList<FolderItemVo>) {
        val adapter = binding.rvFolders.adapter as FolderAdapter
        adapter.setItems(items)
        adapter.notifyDataSetChanged()
    }

    override fun onFolderClick(folderItemVo: FolderItemVo) {
        // Root items do nothing on click, except target disk items, which can be entered.
        if (folderItemVo.isRootItem && folderItemVo !is TargetDiskItemVo) return

        getFolderBrowserViewModel().pushFolder(folderItemVo)
    }

    override fun onLoadMore() {
        getFolderBrowserViewModel().refresh()
    }

    override fun onError(throwable: Throwable) {
        if (throwable is InvalidFolderNameException) {
            thirdService.showSnackbarResId(this.view, R.string.invalid_folder_name)
        } else if (throwable is NoCreatePermissionException) {
            thirdService.showSnackbarResId(
                this.view,
                R.string.business_app_folder_picker_create_folder_no_permission
            )
        } else if (throwable is ConflictException) {
            // On a conflict, the first NewFolderItemVo row is dropped through onFolderCreated,
            // then the dialog opens with the account, parent and name from the exception.
            val newFolderItem: FolderItemVo? =
                getFolderBrowserViewModel().items.value?.firstOrNull { it is NewFolderItemVo }
            newFolderItem?.let { onFolderCreated(it) }
            CreateFolderDialog.newInstance(throwable.accountUuid, throwable.parentUuid, throwable.folderName)
                .show(childFragmentManager, "javaClass")
        } else {
            super.onError(throwable)
        }
    }

    /**
     * The item must be in the adapter list, because indexOf returns -1 when it is missing and
     * removeAt(-1) throws. The item is removed from the adapter first and then from the model, so
     * both lists stay in step.
     */
    override fun onFolderCreated(folderItemVo: FolderItemVo) {
        val adapter = binding.rvFolders.adapter as FolderAdapter

        val position = adapter.items.indexOf(folderItemVo)
        adapter.items.removeAt(position)
        adapter.notifyItemRemoved(position)
        getFolderBrowserViewModel().removeItem(folderItemVo)

        ComponentHelper.hideKeyboardFromView(requireActivity(), binding.clContext)
    }
}
