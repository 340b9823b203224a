/*
 * Builds each row on ArrayAdapter's simple_list_item_1 TextView, then replaces its text with the
 * item's title resource, its colour and a start icon. The icon gap reuses the row's start padding,
 * and the click listener sits on the row itself.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import tr.com.sysabex.data.ui.PopupMenuItemVo

/** The rows of a popup menu: each item's icon and title; a tap hands the item to the listener. */
class PopupMenuAdapter(
    context: Context,
    private val listener: PopupMenuListener,
    items: List<PopupMenuItemVo>
) : ArrayAdapter<PopupMenuItemVo>(context, android.R.layout.simple_list_item_1, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The list is typed as non-null items, so getItem for a shown position is asserted
        // non-null.
        val item = getItem(position)!!
        // super.getView inflates or recycles the row and fills it from the item's toString;
        // setText below overwrites that.
        return (super.getView(position, convertView, parent) as TextView).apply {
            setText(item.titleRes)
            setTextColor(ContextCompat.getColor(context, item.textColorRes))
            setCompoundDrawablesRelativeWithIntrinsicBounds(item.getDrawable(context), null, null, null)
            compoundDrawablePadding = paddingStart
            setOnClickListener { listener.onPopupMenuItemSelected(item) }
        }
    }
}
