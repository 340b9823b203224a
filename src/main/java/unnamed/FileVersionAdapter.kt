/*
 * Adapter over a replaceable list of FileVersionVo that starts empty. Each row is created by
 * SelectableFileVersionViewHolder.create and bound with its item and the one listener shared by
 * all rows.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tr.com.sysabex.data.ui.FileVersionVo

/** The versions of one file; a row's more-actions button goes to listener. */
class FileVersionAdapter(private val listener: PopupClickListener) :
    RecyclerView.Adapter<SelectableFileVersionViewHolder>() {

    private var items: List<FileVersionVo> = emptyList()

    /**
     * Only swaps the list reference and sends no change notification. Rows already shown stay as
     * they are until the caller notifies the adapter.
     */
    fun setItems(items: List<FileVersionVo>) {
        this.items = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SelectableFileVersionViewHolder.create(LayoutInflater.from(parent.context))

    override fun onBindViewHolder(holder: SelectableFileVersionViewHolder, position: Int) {
        holder.bind(items[position], listener)
    }

    override fun getItemCount() = items.size
}
