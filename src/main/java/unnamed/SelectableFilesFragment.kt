/*
 * A folder listing in which files are picked for a given action code, and it reports no file
 * identity. unmarkShared drops the unshared file from the list and, for action 7, reloads once no
 * FileItemVo remains. The "more" menu opens a bottom sheet whose actions are filtered by the
 * current action. Each resume asks the presenter to reload content for that action.
 */
package unnamed

import android.os.Bundle
import android.view.ActionMode
import android.view.MenuItem
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.FileIdentity
import tr.com.sysabex.data.ui.FileItemVo

class SelectableFilesFragment : FolderFragment() {

    override val fileIdentity: FileIdentity?
        get() = null

    override fun unmarkShared(fileUuid: String) {
        // If the uuid is not in the list, nothing is removed and the adapter is not notified.
        val idx = items.indexOfFirst { it.uuid == fileUuid }
        if (idx != -1) {
            items.removeAt(idx)
            recyclerView.adapter!!.notifyItemRemoved(idx)
        }
        // Other kinds of items may stay in the list. For example, if the last FileItemVo was just
        // removed and only other items remain, this is false and a reload follows under action 7.
        val shouldLoadItems = items.any { (it as? FileItemVo) != null }
        val currentAction = binding.currentAction
        if (currentAction?.action == 7 && !shouldLoadItems) {
            reloadFiles()
        }
    }

    override fun onActionItemClicked(mode: ActionMode, menuItem: MenuItem): Boolean {
        val items = selectionAdapter!!.selectedItems
        return when (menuItem.itemId) {
            R.id.menu_action_more -> {
                // currentAction must already be bound before a selection menu can be clicked, or
                // the !! throws.
                val filterActions = filterActions(items, binding.currentAction!!.action)
                showBottomSheet(FileActionsBottomSheetDialogFragment.create(items, filterActions))
                true
            }
            else -> super.onActionItemClicked(mode, menuItem)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first, so content is refreshed after returning
        // from other screens.
        presenter.reloadContent(binding.currentAction!!, items, permissions)
    }

    companion object {
        fun newInstance(
            accountUuid: String? = null,
            folderId: String? = null,
            folderName: String? = null,
            action: Int,
            permissions: Int = 0
        ) = SelectableFilesFragment().apply {
            // The capacity of 5 matches the five entries put below.
            arguments = Bundle(5).apply {
                putString("ARG_FOLDER_ID", folderId)
                putString("ARG_FOLDER_NAME", folderName)
                putInt("ARG_ACTION", action)
                putString("ARG_ACCOUNT_UUID", accountUuid)
                putInt("ARG_PERMISSIONS", permissions)
            }
        }
    }
}
