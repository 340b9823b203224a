/*
 * Row holder for the new-folder entry in a folder list: bind pushes the item, listener and
 * selection flag into the data binding, puts focus on the name field with the keyboard, and turns
 * the keyboard's done action into a create-folder request. Because the constructor is private,
 * code outside the class gets instances only from Factory.create.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.FolderItemVo

class FolderNameItemViewHolder private constructor(private val binding: ItemNewFolderBinding) :
    SelectableViewHolder(binding) {

    fun bind(
        folderItemVo: FolderItemVo,
        listener: FolderAdapter.NewFolderListener,
        isFolderSelectionMode: Boolean
    ) {
        binding.folderItem = folderItemVo
        binding.listener = listener
        binding.isSelectionMode = isFolderSelectionMode

        // Applies the bound values at once, so the field shows this item before focus is
        // requested.
        binding.executePendingBindings()

        // Posting defers the keyboard request until the current bind call has returned.
        binding.root.post {
            focusFolderNameAndShowKeyboard()
        }

        // The action listener is replaced on every bind, so a recycled holder reports the item it
        // currently shows.
        binding.etFolderName.setOnEditorActionListener { _, actionId, _ ->
            onFolderNameEditorAction(actionId, listener, folderItemVo)
        }
    }

    private fun focusFolderNameAndShowKeyboard() {
        val context = binding.root.context
        ComponentHelper.showKeyboard(context, binding.etFolderName)
    }

    // The "done" action on the keyboard creates the folder
    private fun onFolderNameEditorAction(
        actionId: Int,
        listener: FolderAdapter.NewFolderListener,
        folderItemVo: FolderItemVo
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            listener.onCreateFolderClick(folderItemVo)
            // Returning true consumes the done action; other actions return false and get default
            // handling.
            return true
        }
        return false
    }

    companion object Factory {

        fun create(inflater: LayoutInflater, parent: ViewGroup?): FolderNameItemViewHolder {
            // attachToParent is false, so the parent only supplies layout parameters.
            val binding = DataBindingUtil.inflate<ItemNewFolderBinding>(
                inflater, R.layout.item_new_folder, parent, false
            )
            return FolderNameItemViewHolder(binding)
        }
    }

}
