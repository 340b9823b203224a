/*
 * Binds one folder row. create inflates item_folder without attaching it to the parent, because
 * RecyclerView attaches rows itself. bind sets the item and the listener, then runs
 * executePendingBindings so a recycled row shows the new folder in this frame rather than after
 * the next binding pass.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.FolderItemVo

class FolderItemViewHolder private constructor(private val binding: BaseBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(folderItemVo: FolderItemVo, listener: FolderAdapter.FolderListener) {
        binding.item = folderItemVo
        binding.listener = listener
        binding.executePendingBindings()
    }

    companion object {

        fun create(inflater: LayoutInflater, parent: ViewGroup?): FolderItemViewHolder {
            val binding =
                DataBindingUtil.inflate<BaseBinding>(
                    inflater, R.layout.item_folder, parent,
                    false
                )
            return FolderItemViewHolder(binding)
        }
    }

}
