/*
 * Supplies a RecyclerView with one row per access-action menu item. onCreateViewHolder inflates a
 * RoleChangeViewHolder through its companion, using an inflater taken from the parent's context.
 * onBindViewHolder casts the generic holder back and binds it to the item at that position. Every
 * row gets the same shared click listener. The list is kept by reference, so the item count
 * follows its size at each call.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tr.com.sysabex.data.ui.AccessActionMenuItemVo;

public final class AccessActionMenuAdapter extends RecyclerView.Adapter {
    private final LabelActionListener clickListener;
    private final List<AccessActionMenuItemVo> items;

    public AccessActionMenuAdapter(List<AccessActionMenuItemVo> items, LabelActionListener clickListener) {
        NullSafety.checkParameter(items, "items");
        NullSafety.checkParameter(clickListener, "clickListener");
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because RecyclerView only hands back holders that this adapter's
        // onCreateViewHolder made.
        bindViewHolder((RoleChangeViewHolder) viewHolder, position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RoleChangeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NullSafety.checkParameter(parent, "parent");
        RoleChangeViewHolder.RoleChangeViewHolderCompanion companion = RoleChangeViewHolder.RoleChangeViewHolderCompanion;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        NullSafety.checkExpression(inflater, "from(...)");
        return companion.inflate(inflater, parent);
    }

    public void bindViewHolder(RoleChangeViewHolder holder, int position) {
        NullSafety.checkParameter(holder, "holder");
        // position must be below getItemCount(); for any other value List.get throws
        // IndexOutOfBoundsException.
        holder.bind(this.items.get(position), this.clickListener);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }
}
