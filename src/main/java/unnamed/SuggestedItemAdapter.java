/*
 * RecyclerView adapter that binds each suggested share item, together with one shared click
 * listener, into a ChipViewHolder. A null list counts as zero items.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tr.com.sysabex.data.ui.SuggestedItemPrivateShareVo;

public final class SuggestedItemAdapter extends RecyclerView.Adapter<ChipViewHolder> {
    public interface ItemClickListener {
        void onItemClick(SuggestedItemPrivateShareVo suggestedItem);
    }

    private final ItemClickListener listener;

    private List<SuggestedItemPrivateShareVo> items;

    public SuggestedItemAdapter(ItemClickListener listener) {
        super();
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public final void setItems(List<SuggestedItemPrivateShareVo> items) {
        // Only the reference is replaced; this method sends no change notification.
        this.items = items;
    }

    @Override
    public ChipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ChipViewHolder.Companion companion = ChipViewHolder.Companion;
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        return companion.create(from, parent);
    }

    @Override
    public int getItemCount() {
        // Items are null before the first setItems call, which shows as an empty list.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(ChipViewHolder holder, int position) {
        onBindItem(holder, position);
    }


    public void onBindItem(ChipViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<SuggestedItemPrivateShareVo> list = items;
        // Binding with a null list throws here, but getItemCount is 0 in that case, so
        // RecyclerView does not ask for a bind.
        Intrinsics.checkNotNull(list);
        holder.bind(list.get(position), listener);
    }

}
