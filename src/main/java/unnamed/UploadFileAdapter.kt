/*
 * Shows the files chosen for upload in a RecyclerView. UploadItemViewHolder creates and binds each
 * row, and remove clicks reach the constructor's callback through one listener that all rows
 * share.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tr.com.sysabex.data.ui.upload.UploadItemVo

/** The files of the upload files dialog, each with a button that takes it off the list. */
class UploadFileAdapter(private val onClickRemove: (UploadItemVo) -> Unit) : RecyclerView.Adapter<UploadItemViewHolder>() {

    interface UploadFileListener {
        fun onRemoveClick(item: UploadItemVo)
    }

    val items: MutableList<UploadItemVo> = ArrayList()

    /**
     * Only forwards the item; taking it out of items and refreshing the list is left to
     * onClickRemove.
     */
    private val listener = object : UploadFileListener {
        override fun onRemoveClick(item: UploadItemVo) = onClickRemove(item)
    }

    /**
     * Replaces the contents without notifying the adapter, so the caller has to trigger a notify
     * afterwards before the rows change on screen.
     */
    fun setItems(newItems: List<UploadItemVo>) {
        items.clear()
        items.addAll(newItems)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        UploadItemViewHolder.create(LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(holder: UploadItemViewHolder, position: Int) = holder.bind(items[position], listener)

    override fun getItemCount() = items.size
}
