/*
 * RecyclerView adapter that shows a mixed list of folder, file, counter and sort rows. Each row's
 * view type is the type of its item. onCreateViewHolder turns that type into a holder class, and
 * bindItem casts both the holder and the item back to the matching classes. bindItem also passes
 * in the listeners and the selection mode kept by SelectableListAdapter. The list is kept in the
 * superclass's nullable items field, and every accessor here dereferences it with !!.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tr.com.sysabex.data.ui.BaseSelectableItemVo
import tr.com.sysabex.data.ui.CounterItemVo
import tr.com.sysabex.data.ui.FileItemVo
import tr.com.sysabex.data.ui.FolderItemVo
import tr.com.sysabex.data.ui.SortItemVo

class FilesAdapter(
    items: List<BaseSelectableItemVo>,
    private val itemListener: FileActionListener2,
    selectedCountChangedListener: SelectedCountListener,
    private val newFolderListener: FolderAdapter.NewFolderListener,
    private val popupClickListener: PopupClickListener,
    private val sortAndArrangementClickListener: SortDialogCallbacks,
    private val spanCount: Int,
    private val showCheckboxes: Boolean,
    private val threeDotsMenuEnabled: Boolean,
) : SelectableListAdapter(selectedCountChangedListener) {

    /**
     * The list is set once at construction. Every method below uses items!!, so it must never be
     * set to null later.
     */
    init {
        this.items = items
    }

    override fun getItemCount() = items!!.size

    /**
     * Only data items report their own id. Every other row reports -1, so non-data rows share that
     * id.
     */
    override fun getItemId(position: Int): Long {
        val vo = items!![position]
        return if (vo.isDataItem) vo.id else -1L
    }

    override fun getItemViewType(position: Int) = items!![position].type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as SelectableViewHolder, position)
    }
    /**
     * The three-dots flag is written onto the item itself on every bind. A type with no branch
     * here binds nothing. The casts throw ClassCastException if an item's class doesn't match its
     * type code.
     */
    fun bindItem(holder: SelectableViewHolder, position: Int) {
        val vo = items!![position]
        vo.isThreeDotsMenuEnabled = threeDotsMenuEnabled
        when (getItemViewType(position)) {
            // folder
            14 -> {
                (holder as FolderNameItemViewHolder).bind(vo as FolderItemVo, newFolderListener, isSelectionMode)
            }
            // file
            7 -> (holder as FileItemViewHolder).apply {
                setSelectionMode(isSelectionMode)
                bindWithListeners(vo as FileItemVo, itemListener, popupClickListener)
            }
            // counter
            12 -> (holder as CounterItemViewHolder).apply {
                setSelectionMode(isSelectionMode)
                bind(vo as CounterItemVo)
            }
            // sort
            11 -> (holder as SortItemViewHolder).apply {
                setSelectionMode(isSelectionMode)
                bindWithListener(vo as SortItemVo, sortAndArrangementClickListener)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SelectableViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // These type codes must match the ones in bindItem. For example, type 7 builds a
        // FileItemViewHolder sized by spanCount with checkbox visibility from showCheckboxes, and
        // any unlisted code such as 3 throws RuntimeException.
        return when (viewType) {
            14 -> FolderNameItemViewHolder.create(inflater, parent)
            7 -> FileItemViewHolder.create(
                inflater,
                parent,
                spanCount,
                showCheckboxes,
            )
            12 -> CounterItemViewHolder.create(inflater, parent)
            11 -> SortItemViewHolder.create(inflater, parent)
            else -> throw RuntimeException("Unknown type $viewType")
        }
    }
}
