/*
 * Lists share links as built-in rows: a link text that takes the free width, then copy and end
 * actions that report to the listener.
 */
package unnamed

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.SharedLinkItemPrivateShareVo

/** The item's share links: each shows its link, with copy and end actions for the listener. */
class SharedLinksPrivateShareAdapter(private val listener: SharedLinkListener) :
    RecyclerView.Adapter<SharedLinksPrivateShareAdapter.ViewHolder>() {

    interface SharedLinkListener {
        fun onCopyLink(link: String)
        fun onDeleteLink(item: SharedLinkItemPrivateShareVo)
    }

    class ViewHolder(row: LinearLayout, val link: TextView, val copy: TextView, val end: TextView) : RecyclerView.ViewHolder(row)

    /**
     * Holds the rows in display order; each position maps directly to one entry.
     */
    val items: MutableList<SharedLinkItemPrivateShareVo> = ArrayList()

    /**
     * Appends, so links from earlier calls stay in the list. No change notification is sent from
     * here.
     */
    fun addItems(links: List<SharedLinkItemPrivateShareVo>) {
        items.addAll(links)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // A zero width with weight 1 gives the link all the width that the two fixed-size action
        // texts leave.
        val link = TextView(context).apply { layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f) }
        val copy = TextView(context).apply { setText(R.string.business_app_share_link_copy); setPadding(24, 16, 24, 16) }
        val end = TextView(context).apply { setText(R.string.business_app_share_link_end); setPadding(24, 16, 24, 16) }
        row.addView(link)
        row.addView(copy)
        row.addView(end)
        return ViewHolder(row, link, copy, end)
    }

    /**
     * Click listeners are set again on every bind because holders are reused. Each listener
     * captures the item at this position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.link.text = item.link
        holder.copy.setOnClickListener { listener.onCopyLink(item.link) }
        holder.end.setOnClickListener { listener.onDeleteLink(item) }
    }

    /**
     * An empty list shows no rows.
     */
    override fun getItemCount() = items.size
}
