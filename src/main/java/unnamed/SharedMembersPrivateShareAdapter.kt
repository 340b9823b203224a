/*
 * Shows share members in rows built by MemberShareViewHolder and passes a row's tap to the
 * constructor's lambda.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tr.com.sysabex.data.ui.MemberItemPrivateShareVo

/** The people the item is already shared with, each in its member row; a tap opens that member. */
class SharedMembersPrivateShareAdapter(onMemberClick: (MemberItemPrivateShareVo) -> Unit) :
    RecyclerView.Adapter<MemberShareViewHolder>() {

    /**
     * Wraps the lambda in the listener interface once, and every row shares that one wrapper.
     */
    private val listener = MemberShareContract.MemberShareListener { onMemberClick(it) }

    private var items: List<MemberItemPrivateShareVo> = emptyList()

    /**
     * Keeps the given list itself and replaces the old one. No change notification is sent from
     * here.
     */
    fun setItems(members: List<MemberItemPrivateShareVo>) {
        items = members
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MemberShareViewHolder.create(LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(holder: MemberShareViewHolder, position: Int) {
        holder.bind(items[position], listener)
    }

    override fun getItemCount() = items.size
}
