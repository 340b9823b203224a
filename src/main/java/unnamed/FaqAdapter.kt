/*
 * Shows FAQ items in a list with a single selected item. Every row's binding gets the one shared
 * LinkHandler as the question view's movement method and this adapter as its click listener. A
 * click changes the selection and redraws all rows, and binding marks a row selected when its item
 * equals the selected one.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tr.com.sysabex.data.ui.FaqItemVo

/** The FAQ list: a tapped question opens or closes its answer, whose links go to the url handler. */
class FaqAdapter(private val items: List<FaqItemVo>, urlHandler: LinkHandler.UrlHandler) :
    RecyclerView.Adapter<FaqAdapter.ViewHolder>(), FaqItemListener {

    private val linkHandler = LinkHandler(urlHandler)
    private var selected: FaqItemVo? = null

    class ViewHolder(val binding: FaqItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = FaqItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.questionView.movementMethod = linkHandler
        binding.setListener(this)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.setFaqItem(item)
        holder.binding.setSelected(item == selected)
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = items.size

    override fun onFaqItemClicked(item: FaqItemVo) {
        // Tapping the selected item again clears the selection. Tapping any other item moves the
        // selection to it, and every row is then rebound to show the change.
        selected = if (selected == item) null else item
        notifyDataSetChanged()
    }
}
