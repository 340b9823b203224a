/*
 * Specializes FolderFragment for storage management and is created with ARG_ACTION 14. After its
 * view is created it asks the presenter for usage, and onUsageLoaded merges the result into the
 * current sortTypeVo. At the root level, opening a folder hands a new FolderFragment to the host's
 * FragmentCallback on the back stack, while deeper levels keep the inherited behaviour. Trash and
 * restore callbacks mark rows and refresh them, and deletes and reloads ask for usage again.
 */
package tr.com.sysabex.ui.main.managestorage

import android.os.Bundle
import android.view.View
import tr.com.sysabex.data.ui.BaseFileItemVo
import tr.com.sysabex.data.ui.BaseUsageVo
import tr.com.sysabex.data.ui.FileActionVo
import unnamed.CollectionsKt
import unnamed.FolderFragment
import unnamed.FragmentCallback
import unnamed.UsageListener
import unnamed.UsageViewController

class ManageStorageFragment : FolderFragment(), UsageListener {

    /**
     * This must be assigned before onViewCreated, because reading an unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var manageStoragePresenter: UsageViewController

    override fun openFileActions(nextFolder: FileActionVo) {
        // A null current folder uuid marks the root listing, where folders open as a separate
        // screen.
        if (binding.fileActionVo!!.currentFolderUuid == null) {
            openNextFolder(nextFolder)
        } else {
            super.openFileActions(nextFolder)
        }
    }


    private fun openNextFolder(vo: FileActionVo) {
        val currentVo = binding.fileActionVo!!
        val activity = requireActivity()

        (activity as? FragmentCallback)?.onFragmentVisibilityChanged(
            FolderFragment.newInstance(
                vo.accountUuid!!,
                vo.currentFolderUuid!!,
                vo.folderName,
                currentVo.action,
                vo.permissions,
                vo.shouldNavigateBackByRequest,
                parentFolderName = currentVo.getToolbarTitle(requireContext())
            ), true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        manageStoragePresenter.loadUsage()
    }

    override fun onUsageLoaded(usageVo: BaseUsageVo) {
        val sortTypeVo = binding.fileActionVo!!.sortTypeVo

        // The first result is stored as is. Later results copy their three storage fields into the
        // existing object, so any holder of that reference sees the new numbers.
        if (sortTypeVo.usageVo == null) {
            sortTypeVo.usageVo = usageVo
        } else {
            sortTypeVo.usageVo!!.unlimitedStorage = usageVo.unlimitedStorage
            sortTypeVo.usageVo!!.totalBytes = usageVo.totalBytes
            sortTypeVo.usageVo!!.usedBytes = usageVo.usedBytes
        }
    }

    /**
     * Each row is marked and refreshed on its own, and the action is finished once after the loop.
     */
    override fun onItemsTrashed(fileItems: List<BaseFileItemVo>) {
        for (fileItemVo in fileItems) {
            fileItemVo.status = "TRASHED"
            // The row is found by equality in items, and only that position is redrawn.
            val position = CollectionsKt.indexOf(items, fileItemVo)
            recyclerView.adapter!!.notifyItemChanged(position)
        }

        onActionFinished()
    }

    override fun onItemsChanged(listItems: List<BaseFileItemVo>) {
        for (fileItemVo in listItems) {
            // Restored items are marked back as "MY_DISK" and redrawn one by one, like the trashed
            // rows above.
            fileItemVo.status = "MY_DISK"
            val position = CollectionsKt.indexOf(items, fileItemVo)
            recyclerView.adapter!!.notifyItemChanged(position)
        }

        onActionFinished()
    }

    override fun onItemsDeleted(fileItems: List<BaseFileItemVo>) {
        super.onItemsDeleted(fileItems)
        // Deleting frees space, so usage is fetched again after the inherited removal.
        manageStoragePresenter.loadUsage()
    }

    override fun reloadFiles() {
        super.reloadFiles()
        manageStoragePresenter.loadUsage()
    }

    companion object FragmentFactory {
        fun newInstance(): ManageStorageFragment {
            val fragment = ManageStorageFragment()
            val args = Bundle()
            args.putInt("ARG_ACTION", 14)
            fragment.arguments = args
            return fragment
        }
    }
}
