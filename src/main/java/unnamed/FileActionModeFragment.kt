/*
 * A folder list that runs with an action code. It refreshes the whole list after share and
 * favorite changes, and it drops an item from the list when that item's sharing ends. The "more"
 * menu item opens a bottom sheet that lists the actions allowed for the current selection and
 * action. The other menu items go to FolderFragment. A sticky favorite-folder event is taken once
 * and acted on after the fragment resumes. The companion builds the argument bundle that
 * FolderFragment reads.
 */
package unnamed

import android.os.Bundle
import android.view.ActionMode
import android.view.MenuItem
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.sysabex.lifebox.business.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tr.com.sysabex.data.bus.OpenFavoriteFolderEvent
import tr.com.sysabex.data.ui.BaseSelectableItemVo
import tr.com.sysabex.data.ui.FileActionVo
import tr.com.sysabex.data.ui.FileItemVo

class FileActionModeFragment : FolderFragment() {
    /**
     * Reloads the list instead of updating single rows, whatever the share flag or the uuids are.
     */
    override fun markItemsShared(shouldShare: Boolean, fileUuids: List<String>) {
        reloadFiles()
    }

    override fun onItemSharingEnded(fileUuid: String) {
        val items: MutableList<BaseSelectableItemVo> = this.items
        // Only the first item with a matching uuid is removed; an unknown uuid leaves the list as
        // it is.
        val index: Int = items.indexOfFirst { baseFileItemVo -> baseFileItemVo.uuid == fileUuid }
        if (index != -1) {
            items.removeAt(index)
            // Notified after removal, with the same index, so the adapter's positions match the
            // list.
            recyclerView.adapter!!.notifyItemRemoved(index)
        }
        val hasFullItem = this.items.any { item -> item is FileItemVo }
        // When the action code is 7 and no file item is left, the list is reloaded.
        binding.fileActionVo?.takeIf { currentAction -> currentAction.action == 7 && !hasFullItem }?.apply {
            reloadFiles()
        }
    }

    override fun updateFavoriteState(itemsUuids: List<String>, isFavorite: Boolean) {
        reloadFiles()
    }

    override fun onActionItemClicked(mode: ActionMode, menuItem: MenuItem): Boolean {
        // Expects the selection adapter to exist while the action mode is shown.
        val items = getSelectionAdapter()!!.getSelectedItems()
        when (menuItem.itemId) {
            R.id.menu_action_more -> {
                // In this fragment the binding must hold an action whenever the menu is used.
                val currentAction: FileActionVo = binding.fileActionVo!!
                val filterActions =
                    getSelectModeActionItems(items, currentAction.action)
                showDialogFragment(FileActionsBottomSheetDialogFragment.create(items, filterActions))
                return true
            }
            else -> {
                return super.onActionItemClicked(mode, menuItem)
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onOpenFavoriteFolderEvent(event: OpenFavoriteFolderEvent) {
        // Removing the sticky event stops it from being delivered again when a subscriber
        // registers later.
        EventBus.getDefault().removeStickyEvent(event)
        // A sticky event arrives as the list registers in onCreate, before its view exists, so
        // the folder opens once the list is resumed (at once when it already is).
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                // The observer removes itself so that the folder opens only once per event.
                lifecycle.removeObserver(this)
                onOpenFavoriteFolder(event)
            }
        })
    }

    companion object ArgsFactory {
        fun newInstance(
            accountUuid: String? = null,
            folderId: String? = null,
            folderName: String? = null,
            action: Int,
            permissions: Int = 0
        ): FileActionModeFragment {
            // Arguments are set before the fragment is attached. Null ids and names are stored as
            // they are, and permissions default to 0.
            return FileActionModeFragment().apply {
                arguments = Bundle(6).apply {
                    putString("ARG_FOLDER_ID", folderId)
                    putString("ARG_FOLDER_NAME", folderName)
                    putInt("ARG_ACTION", action)
                    putString("ARG_ACCOUNT_UUID", accountUuid)
                    putInt("ARG_PERMISSIONS", permissions)
                }
            }
        }
    }
}
