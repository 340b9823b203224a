/*
 * Feeds a RecyclerView with private-share member rows. The list and an int of flags are set from
 * outside, and each bind passes the row's member, the 256 bit of those flags and the shared click
 * listener to PrivateShareMemberViewHolder.bind.
 */
package tr.com.sysabex.ui.privateshare.info;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tr.com.sysabex.data.ui.PrivateShareMemberInfoVo;

import unnamed.BitFlags;

public final class MemberListAdapter extends RecyclerView.Adapter {
    private final OnMemberClickListener listener;
    private List<PrivateShareMemberInfoVo> members;
    /**
     * Bit set read only through BitFlags.hasFlag; it stays 0 until setFlags is called.
     */
    private int flags;

    public interface OnMemberClickListener {
        void onMemberClick(PrivateShareMemberInfoVo memberInfo);
    }

    public MemberListAdapter(OnMemberClickListener onMemberClickListener) {
        this.listener = onMemberClickListener;
    }

    public final List<PrivateShareMemberInfoVo> getMembers() {
        return this.members;
    }

    @Override
    public int getItemCount() {
        List<PrivateShareMemberInfoVo> list = this.members;
        // A members list that was never set counts as empty, so nothing is bound before
        // setMembers.
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PrivateShareMemberViewHolder privateShareMemberViewHolder = (PrivateShareMemberViewHolder) holder;
        BitFlags bitFlags = BitFlags.INSTANCE;
        // The 256 bit is checked again on every bind, so a later setFlags affects rows bound after
        // it.
        boolean flagEnabled = bitFlags.hasFlag(this.flags, 256);
        List<PrivateShareMemberInfoVo> list = this.members;
        PrivateShareMemberInfoVo privateShareMemberInfoVo = (PrivateShareMemberInfoVo) list.get(position);
        OnMemberClickListener onMemberClickListener = this.listener;
        privateShareMemberViewHolder.bind(flagEnabled, privateShareMemberInfoVo, onMemberClickListener, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // viewType is ignored, so every row uses the same holder type.
        return PrivateShareMemberViewHolder.Companion.create(inflater, viewGroup);
    }

    public final void setFlags(int flags) {
        this.flags = flags;
    }

    /**
     * Only stores the list reference. It does not notify the RecyclerView.
     */
    public final void setMembers(List<PrivateShareMemberInfoVo> list) {
        this.members = list;
    }
}
