/*
 * Holds one row of the upload file dialog list. The private constructor forces creation through
 * create, which inflates item_upload_file_dialog detached from the parent so RecyclerView can
 * attach it. bind assigns the upload item and the listener, then flushes bindings at once so a
 * reused row never briefly shows the previous upload.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.upload.UploadItemVo

class UploadItemViewHolder private constructor(private val binding: ItemUploadFileDialogBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(uploadItemVo: UploadItemVo, listener: UploadFileAdapter.UploadFileListener) {
        binding.uploadItemVo = uploadItemVo
        binding.listener = listener
        binding.executePendingBindings()
    }

    companion object {


        fun create(inflater: LayoutInflater, parent: ViewGroup?): UploadItemViewHolder {
            val binding =
                DataBindingUtil.inflate<ItemUploadFileDialogBinding>(
                    inflater, R.layout.item_upload_file_dialog, parent,
                    false
                )
            return UploadItemViewHolder(binding)
        }
    }
}
