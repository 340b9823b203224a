/*
 * Adapts a mixed list of selectable items to a RecyclerView. Each item's type field chooses both
 * the holder that onCreateViewHolder inflates and the branch in bindItemViewHolder that binds it.
 * The two when blocks must stay in step: a type with a holder but no bind branch is shown unbound,
 * and a type with no holder throws. Listeners and display options given at construction go to the
 * holders, and selection mode comes from the base adapter.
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

class SelectableItemAdapter(
    items: List<BaseSelectableItemVo>,
    private val itemListener: FileActionListener2,
    selectedCountChangedListener: SelectableListAdapter.SelectedCountListener,
    private val newFolderListener: FolderAdapter.NewFolderListener,
    private val popupClickListener: PopupClickListener,
    private val sortClickListener: SortDialogCallbacks,
    private val spanCount: Int,
    private val showPreview: Boolean,
    private val showThreeDots: Boolean,
    selectionModeEnabled: Boolean
) : SelectableListAdapter(selectedCountChangedListener, selectionModeEnabled) {

    init {
        // getItemCount and the type and bind lookups dereference items with !!, so setting items
        // to null later makes them throw.
        this.items = items
    }

    override fun getItemCount(): Int {
        return items!!.size
    }

    override fun getItemViewType(position: Int): Int {
        return items!![position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder here only returns SelectableViewHolder
        // instances.
        bindItemViewHolder(holder as SelectableViewHolder, position)
    }

    fun bindItemViewHolder(viewHolder: SelectableViewHolder, position: Int) {
        val item: BaseSelectableItemVo = items!![position]
        // Written into the item on each bind, so this adapter's three-dots setting replaces
        // whatever the item held before.
        item.isThreeDotsMenuEnabled = showThreeDots
        when (getItemViewType(position)) {
            // file item
            7 -> {
                val fileHolder = viewHolder as FileItemViewHolder
                fileHolder.setSelectionMode(isSelectionMode)
                fileHolder.bindWithListeners(item as FileItemVo, itemListener, popupClickListener)
            }

            // leading folder item
            14 -> {
                val firstItemHolder = viewHolder as FolderNameItemViewHolder
                firstItemHolder.bind(item as FolderItemVo, newFolderListener, true)
            }

            // counter item
            12 -> {
                val counter = viewHolder as CounterItemViewHolder
                counter.setSelectionMode(isSelectionMode)
                counter.bind(item as CounterItemVo)
            }

            // sort item
            11 -> {
                val sort = viewHolder as SortItemViewHolder
                sort.setSelectionMode(isSelectionMode)
                sort.bindWithListener(item as SortItemVo, sortClickListener)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SelectableViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        return when (viewType) {
            7 -> FileItemViewHolder.create(
                inflater,
                viewGroup,
                spanCount,
                showPreview
            )

            12 -> CounterItemViewHolder.create(inflater, viewGroup)
            11 -> SortItemViewHolder.create(inflater, viewGroup)
            14 -> FolderNameItemViewHolder.create(inflater, viewGroup)
            else -> throw RuntimeException("Unknown type $viewType")
        }
    }
}
