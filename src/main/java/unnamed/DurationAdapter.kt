package unnamed

import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import tr.com.sysabex.data.ui.DurationPrivateShareVo

/**
 * The share durations, one of them checked. A tap checks that one and tells the listener; once
 * the link exists the list can be made unselectable.
 */
class DurationAdapter : RecyclerView.Adapter<DurationAdapter.ViewHolder>() {

    class ViewHolder(val view: CheckedTextView) : RecyclerView.ViewHolder(view)

    private var items: List<DurationPrivateShareVo> = emptyList()
    private var listener: DurationSelectListener? = null
    private var selectable = true

    fun setItems(items: List<DurationPrivateShareVo>) {
        this.items = items
        items.forEach { it.isChecked = it.selected }
    }

    fun setListener(listener: DurationSelectListener) {
        this.listener = listener
    }

    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
    }

    /** Checks the item of this period (for example back to NO_EXPIRE) without telling the listener. */
    fun selectPeriod(period: String) {
        items.forEach { it.isChecked = it.period == period }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = CheckedTextView(parent.context).apply {
            setCheckMarkDrawable(android.R.drawable.btn_radio)
            setPadding(32, 24, 32, 24)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.view.text = item.title
        holder.view.isChecked = item.isChecked
        holder.view.contentDescription = item.getItemDurationContentDescription(holder.view.context, item.isChecked)
        holder.view.setOnClickListener {
            if (!selectable) return@setOnClickListener
            items.forEach { it.isChecked = it === item }
            notifyDataSetChanged()
            listener?.onDurationSelected(item)
        }
    }

    override fun getItemCount() = items.size
}

/** The duration list under the name that the private share screen uses. */
typealias DurationPrivateShareAdapter = DurationAdapter
