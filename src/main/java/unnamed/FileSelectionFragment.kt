/*
 * A folder listing that reacts to sharing changes. Any bulk share change reloads the whole list.
 * When sharing ends for a single file, only that row is removed, and the list is reloaded only if
 * the fragment's action is 7 and no FileItemVo rows remain. newInstance packs the folder, action,
 * account and permission values into the arguments bundle.
 */
package unnamed

import android.os.Bundle
import tr.com.sysabex.data.ui.FileItemVo

class FileSelectionFragment : FolderFragment() {

    /**
     * Both parameters are ignored, and the list is simply reloaded.
     */
    override fun markItemsShared(shouldShare: Boolean, fileUuids: List<String>) {
        reloadFiles()
    }

    override fun onItemSharingEnded(fileUuid: String) {
        val index = items.indexOfFirst {
            it.uuid == fileUuid
        }
        // indexOfFirst returns -1 when no row has that uuid, so an unknown uuid leaves both the
        // list and the adapter untouched.
        if (index != -1) {
            items.removeAt(index)
            recyclerView.adapter!!.notifyItemRemoved(index)
        }
        // The result is true when no rows are left and also when the remaining rows are all of
        // other types, such as folders.
        val fileItemNotFound = items.isEmpty() || items.none { it is FileItemVo }
        if (binding.fileActionVo?.action == 7 && fileItemNotFound) {
            reloadFiles()
        }
    }

    companion object Factory {
        private const val ARG_FOLDER_ID = "ARG_FOLDER_ID"
        private const val ARG_FOLDER_NAME = "ARG_FOLDER_NAME"
        private const val ARG_ACTION = "ARG_ACTION"
        private const val ARG_ACCOUNT_UUID = "ARG_ACCOUNT_UUID"
        private const val ARG_PERMISSIONS = "ARG_PERMISSIONS"

        fun newInstance(
                accountUuid: String? = null,
                folderId: String? = null,
                folderName: String? = null,
                action: Int,
                permissions: Int = 0
        ): FileSelectionFragment {
            // The capacity of 6 is only a sizing hint, and five entries are put. A null folder id,
            // folder name or account uuid is stored as null.
            val arguments = Bundle(6).apply {
                putString(ARG_FOLDER_ID, folderId)
                putString(ARG_FOLDER_NAME, folderName)
                putInt(ARG_ACTION, action)
                putString(ARG_ACCOUNT_UUID, accountUuid)
                putInt(ARG_PERMISSIONS, permissions)
            }
            return FileSelectionFragment().apply { this.arguments = arguments }
        }
    }
}
