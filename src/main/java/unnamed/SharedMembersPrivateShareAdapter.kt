package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tr.com.sysabex.data.ui.MemberItemPrivateShareVo

/** The people the item is already shared with, each with its role; a tap opens that member. */
class SharedMembersPrivateShareAdapter(private val onMemberClick: (MemberItemPrivateShareVo) -> Unit) :
    RecyclerView.Adapter<SharedMembersPrivateShareAdapter.ViewHolder>() {

    class ViewHolder(val view: TextView) : RecyclerView.ViewHolder(view)

    private var items: List<MemberItemPrivateShareVo> = emptyList()

    fun setItems(members: List<MemberItemPrivateShareVo>) {
        items = members
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(TextView(parent.context).apply {
        setPadding(32, 24, 32, 24)
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val member = items[position]
        holder.view.text = listOfNotNull(member.name ?: member.email, member.role).joinToString(" · ")
        holder.view.setOnClickListener { onMemberClick(member) }
    }

    override fun getItemCount() = items.size
}
