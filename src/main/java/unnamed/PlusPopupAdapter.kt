package unnamed

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.PopupMenuItemVo

/**
 * The rows of the plus popup (upload, new folder, new documents): icon and title; a tap hands the
 * item to the listener.
 */
class PlusPopupAdapter(
    context: Context,
    private val listener: PopupMenuListener,
    items: List<PopupMenuItemVo>
) : ArrayAdapter<PopupMenuItemVo>(context, 0, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)!!
        val padding = context.resources.getDimensionPixelSize(R.dimen.std_margin_small)
        val view = convertView as? TextView ?: TextView(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            compoundDrawablePadding = padding
            setPadding(padding * 2, padding * 2, padding * 2, padding * 2)
        }
        view.setText(item.titleRes)
        view.setTextColor(ContextCompat.getColor(context, item.textColorRes))
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(item.drawableRes, 0, 0, 0)
        view.setOnClickListener { listener.onPopupMenuItemSelected(item) }
        return view
    }
}
