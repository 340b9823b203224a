package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tr.com.sysabex.data.ui.LabelTypeVo

/** The label filter popup's rows, one a label; a tap hands the label to the listener. */
class LabelTypeAdapter(
    private val items: List<LabelTypeVo>,
    private val listener: LabelTypeListener
) : RecyclerView.Adapter<LabelItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelItemViewHolder =
        LabelItemViewHolder.create(LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(holder: LabelItemViewHolder, position: Int) =
        holder.bind(items[position], position, listener)

    override fun getItemCount(): Int = items.size
}
