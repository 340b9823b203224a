/*
 * Builds each popup row in code as a plain TextView rather than from a layout, and reuses
 * convertView when it is one. Padding and the icon gap share a single density-scaled size. The
 * item's menuItemId serves as its row id.
 */
package unnamed

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import tr.com.sysabex.data.ui.PopupMenuItemVo

/**
 * The rows of a popup menu: each item's icon and title in its text colour; a tap goes to the
 * listener.
 */
class PlusPopupAdapter(
    private val context: Context,
    private val listener: PopupMenuListener,
    private val items: List<PopupMenuItemVo>
) : BaseAdapter() {

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): PopupMenuItemVo = items[position]

    /**
     * Ids are the menu ids, not the positions, so two rows with the same menuItemId share an id.
     */
    override fun getItemId(position: Int): Long = items[position].menuItemId.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val item = items[position]
        // 12dp in pixels for this display, e.g. 36 px at density 3.0; it is the padding on all
        // four sides and the gap between icon and title.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics).toInt()
        // A recycled row is reused only if it is a TextView; every property below is set again, so
        // nothing from the row's previous item stays.
        val row = (convertView as? TextView) ?: TextView(context)
        row.gravity = Gravity.CENTER_VERTICAL
        row.setPadding(padding, padding, padding, padding)
        row.compoundDrawablePadding = padding
        row.setText(item.titleRes)
        row.setTextColor(ContextCompat.getColor(context, item.textColorRes))
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getDrawable(context), null, null, null)
        row.setOnClickListener { listener.onPopupMenuItemSelected(item) }
        return row
    }
}
