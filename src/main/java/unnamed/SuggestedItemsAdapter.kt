/*
 * Feeds a list widget two kinds of rows from a mutable list: header rows and contact rows. getView
 * first gets a root view for the type at that position, reusing the recycled view only when its
 * tag holds the same type, and then binds the item into it through a data binding object. Contact
 * rows also receive the suggestion listener. The list is read directly on each call.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.BaseSuggestedItemPrivateShareVo
import tr.com.sysabex.data.ui.SuggestedHeaderItemPrivateShareVo
import tr.com.sysabex.data.ui.SuggestedItemPrivateShareVo

internal class SuggestedItemsAdapter(
    context: Context,
    var items: MutableList<BaseSuggestedItemPrivateShareVo>,
    private val listener: SuggestionListener
) : BaseAdapter(), Filterable {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val filter = ItemFilter()

    /**
     * The cast on each branch follows getItemViewType, so a position maps to the binding class
     * that was inflated for it in createView.
     */
    private fun bindView(position: Int, view: View) {
        when (getItemViewType(position)) {
            ITEM_VIEW_TYPE_HEADER -> {
                view.typed<SuggestedHeaderBinding> {
                    item = getItem(position) as SuggestedHeaderItemPrivateShareVo
                    // Applies the new item to the views at once, so a reused row shows this
                    // position's data and not the previous one.
                    executePendingBindings()
                }
            }
            ITEM_VIEW_TYPE_ITEM -> {
                view.typed<SuggestedItemBinding> {
                    item = getItem(position) as SuggestedItemPrivateShareVo
                    listener = this@SuggestedItemsAdapter.listener
                    executePendingBindings()
                }
            }
        }
    }

    private fun createView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val viewType = getItemViewType(position)
        // The view type is stored in the root's tag, so a recycled view is reused only for the same type
        return if(convertView != null && convertView.getTag() == viewType) {
            convertView
        } else {
            when(viewType) {
                ITEM_VIEW_TYPE_HEADER -> DataBindingUtil.inflate<SuggestedHeaderBinding>(inflater, R.layout.item_suggested_header_private_share, parent, false)
                ITEM_VIEW_TYPE_ITEM -> DataBindingUtil.inflate<SuggestedItemBinding>(inflater, R.layout.item_contact_data_private_share, parent, false)
                else -> throw RuntimeException("Unknow view type: $viewType")
            }.run {
                // The tag set here is the value that the check on the recycled view compares;
                // without it, no recycled view would ever match and each row would be inflated
                // again.
                root.tag = viewType
                this.root
            }
        }
    }

    override fun getFilter() = filter

    override fun getItem(position: Int) = items[position]

    override fun getCount() = items.size

    /**
     * The ID is the position, so it changes whenever items are added or removed ahead of a row.
     */
    override fun getItemId(position: Int) = position.toLong()

    /**
     * Any element that is not a SuggestedItemPrivateShareVo counts as a header; for example, a
     * list of [header, item, item] gives the types 0, 1, 1.
     */
    override fun getItemViewType(position: Int) =
            if (items[position] is SuggestedItemPrivateShareVo) ITEM_VIEW_TYPE_ITEM else ITEM_VIEW_TYPE_HEADER

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?) =
            createView(position, convertView, parent).also { bindView(position, it) }

    // Does not filter: always publishes the full item list
    inner class ItemFilter: Filter() {
        /**
         * Hands back the same list instance and its current size, whatever the constraint is.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults =
                FilterResults().also {
                    it.count = items.size
                    it.values = items
                }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {}
    }

    companion object {

        private const val ITEM_VIEW_TYPE_HEADER = 0
        private const val ITEM_VIEW_TYPE_ITEM = 1
    }
}
