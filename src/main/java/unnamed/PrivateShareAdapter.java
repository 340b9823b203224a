package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tr.com.sysabex.data.ui.PrivateShareFileAccessItemVo;

/**
 * RecyclerView adapter for the private share file access list.
 * <p>
 * Binds {@link PrivateShareFileAccessItemVo} items to
 * {@link PrivateShareFileAccessViewHolder} instances created by the ViewHolder's factory.
 */
public final class PrivateShareAdapter extends RecyclerView.Adapter<PrivateShareFileAccessViewHolder> {

    /** Items shown by the adapter. */
    private final List<PrivateShareFileAccessItemVo> items;

    /** Listener passed to each bound view holder. */
    private final FileAccessCallback listener;

    /**
     * Creates a new adapter backed by the given item list.
     *
     * @param items    items to show
     * @param listener listener passed to the view holders
     */
    public PrivateShareAdapter(List<PrivateShareFileAccessItemVo> items, FileAccessCallback listener) {
        Intrinsics.g(items, "items");
        Intrinsics.g(listener, "listener");
        // The list is kept by reference; whoever changes it must notify the adapter, because
        // getItemCount and onBindViewHolder read it on every call.
        this.items = items;
        this.listener = listener;
    }

    /**
     * {@inheritDoc}
     * Inflates the item layout via the ViewHolder's factory.
     */
    @Override
    public PrivateShareFileAccessViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.g(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is ignored, so every row uses the same holder kind.
        return PrivateShareFileAccessViewHolder.Companion.create(inflater, parent);
    }

    /**
     * {@inheritDoc}
     * Delegates to {@link PrivateShareFileAccessViewHolder#bind} with the current item and listener.
     */
    @Override
    public void onBindViewHolder(PrivateShareFileAccessViewHolder holder, int position) {
        Intrinsics.g(holder, "holder");
        // The position must be below items.size(), or get throws; every row shares the same
        // listener.
        holder.bind(items.get(position), listener);
    }

    /** {@inheritDoc} */
    @Override
    public int getItemCount() { return items.size(); }
}
