/*
 * RecyclerView adapter for a folder list that mixes two row kinds. Each FolderItemVo's getType
 * picks the view type, onCreateViewHolder builds the matching holder, and onBindViewHolder binds
 * the item at that position with the matching listener. Folder rows report clicks to
 * FolderListener, while folder-name rows get NewFolderListener. The list starts empty and is
 * replaced as a whole through setItems.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tr.com.sysabex.data.ui.FolderItemVo;

public final class FolderAdapter extends RecyclerView.Adapter {
    private final FolderListener listener;
    private final NewFolderListener newFolderListener;
    /**
     * getItems hands out this same list, so changes a caller makes to it are what the adapter
     * reads.
     */
    private List<FolderItemVo> items;

    public interface NewFolderListener {
        void onCreateFolderClick(FolderItemVo folderItemVo);

        void onFolderCreated(FolderItemVo folderItemVo);
    }

    public interface FolderListener {
        void onFolderClick(FolderItemVo folderItemVo);
    }

    public FolderAdapter(FolderListener listener, NewFolderListener newFolderListener) {
        this.listener = listener;
        this.newFolderListener = newFolderListener;
        this.items = new ArrayList<>();
    }

    public List<FolderItemVo> getItems() {
        return this.items;
    }

    /**
     * Only swaps the reference and calls no notify method, so the view refreshes only once the
     * caller notifies the adapter.
     */
    public void setItems(List<FolderItemVo> list) {
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItems().get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 13 builds a FolderItemViewHolder and type 14 a FolderNameItemViewHolder; any other
        // type throws, so every item must report one of these two.
        if (viewType == 13) {
            FolderItemViewHolder.Companion companion = FolderItemViewHolder.Companion;
            LayoutInflater from = LayoutInflater.from(parent.getContext());
            return companion.create(from, parent);
        } else if (viewType == 14) {
            FolderNameItemViewHolder.Factory companion2 = FolderNameItemViewHolder.Factory;
            LayoutInflater from2 = LayoutInflater.from(parent.getContext());
            return companion2.create(from2, parent);
        } else {
            throw new RuntimeException("Unknown view type = " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType != 13) {
            if (itemViewType == 14) {
                ((FolderNameItemViewHolder) holder).bind(getItems().get(position), this.newFolderListener, false);
            }
        } else {
            ((FolderItemViewHolder) holder).bind(getItems().get(position), this.listener);
        }
    }
}
