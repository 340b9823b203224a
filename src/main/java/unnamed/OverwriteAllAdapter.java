/*
 * Bottom sheet list adapter that adds an overwrite-all header row, view type 1, above its
 * superclass's items. Each change made through setItems, moveToEnd or moveToTop is applied by the
 * superclass first, then refreshHeader counts the status-6 items and inserts, moves or removes the
 * header, sending the matching RecyclerView notifications. Header rows share one click listener
 * that reports onOverwriteAllClicked. getSelectedItems returns the status-6 items.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tr.com.sysabex.data.ui.upload.BaseLoadItemVo;
import tr.com.sysabex.data.ui.upload.BottomSheetItemVo;
import tr.com.sysabex.data.ui.upload.OverwriteAllHeaderItemVo;

public final class OverwriteAllAdapter extends BottomSheetAdapter {
    /**
     * Built once in the constructor and shared by every header holder; it ignores the clicked
     * view.
     */
    private final View.OnClickListener clickListener;

    /**
     * Within this class only onOverwriteAllClicked is invoked.
     */
    public interface OverwriteAllListener
    extends BottomSheetAdapter.ItemClickListener {
        void onOverwriteAllClicked();

        void onItemSelected(BottomSheetItemVo item);

        void onItemDeselected(BottomSheetItemVo item);
    }

    public OverwriteAllAdapter(OverwriteAllListener listener) {
        super(listener);
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.clickListener = view -> OverwriteAllAdapter.onHeaderClicked(listener, view);
    }

    /**
     * Finds the first type-1 item. With none, a fresh header is inserted at 0. If one sits
     * elsewhere it is moved: a header at index 3 is removed, reinserted at 0 and reported as
     * notifyItemMoved(3, 0). A header already at 0 causes no change or notification.
     */
    private final void moveHeaderToTop() {
        boolean found = false;
        int index = 0;
        for (Object element : this.getItemsInternal()) {
            if (((BaseLoadItemVo) element).getType() == 1) {
                found = true;
                break;
            }
            ++index;
        }
        if (!found) {
            index = -1;
        }
        int headerPosition = index;
        if (headerPosition < 0) {
            this.getItemsInternal().add(0, new OverwriteAllHeaderItemVo());
            this.notifyItemInserted(0);
        } else if (headerPosition != 0) {
            BaseLoadItemVo header = (BaseLoadItemVo) this.getItemsInternal().get(headerPosition);
            this.getItemsInternal().remove(headerPosition);
            this.getItemsInternal().add(0, header);
            this.notifyItemMoved(headerPosition, 0);
        }
    }

    private static final void onHeaderClicked(OverwriteAllListener $listener, View it) {
        Intrinsics.checkNotNullParameter($listener, "$listener");
        $listener.onOverwriteAllClicked();
    }

    /**
     * Removes only the first type-1 item and notifies its old position; with no header it does
     * nothing.
     */
    private final void removeHeader() {
        boolean found = false;
        int index = 0;
        for (Object element : this.getItemsInternal()) {
            if (((BaseLoadItemVo) element).getType() == 1) {
                found = true;
                break;
            }
            ++index;
        }
        if (!found) {
            index = -1;
        }
        int headerPosition = index;
        if (headerPosition >= 0) {
            this.getItemsInternal().remove(headerPosition);
            this.notifyItemRemoved(headerPosition);
        }
    }

    // The overwrite-all header is shown only while more than one item has status 6.
    private final void refreshHeader() {
        ArrayList oldUploads = new ArrayList<>();
        for (Object element : this.getItemsInternal()) {
            if (element instanceof BottomSheetItemVo) {
                oldUploads.add(element);
            }
        }
        int count = 0;
        if (!oldUploads.isEmpty()) {
            Iterator iterator = oldUploads.iterator();
            while (iterator.hasNext()) {
                // The check throws if the count wraps negative. For example, statuses 6, 2, 6 give
                // 2, so the header is shown or moved up, while a single 6 removes it.
                if (((BottomSheetItemVo) iterator.next()).getStatus() == 6 && ++count < 0) {
                    CollectionsKt.throwCountOverflow();
                }
            }
        }
        if (count > 1) {
            this.moveHeaderToTop();
        } else {
            this.removeHeader();
        }
    }

    @Override
    public void setItems(List addItems) {
        Intrinsics.checkNotNullParameter(addItems, "addItems");
        // Refreshing after the superclass has replaced the items lets the count see the new list.
        super.setItems(addItems);
        this.refreshHeader();
    }

    @Override
    public void moveToEnd(BaseLoadItemVo item, LinearLayoutManager layoutManager) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
        // The header is recounted after each move, since a move can shift the header away from
        // position 0.
        super.moveToEnd(item, layoutManager);
        this.refreshHeader();
    }

    @Override
    public void moveToTop(BaseLoadItemVo item, LinearLayoutManager layoutManager) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
        super.moveToTop(item, layoutManager);
        this.refreshHeader();
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Header rows only receive the click listener; every other type is bound by the
        // superclass.
        if (this.getItemViewType(position) == 1) {
            OverwriteHeaderViewHolder headerViewHolder = (OverwriteHeaderViewHolder) holder;
            headerViewHolder.setClickListener(this.clickListener);
        } else {
            super.bindItem(holder, position);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Type 1 inflates the header holder; other types fall through to the superclass.
        if (viewType == 1) {
            OverwriteHeaderViewHolder.Factory factory = OverwriteHeaderViewHolder.Factory;
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(...)");
            return factory.inflate(layoutInflater, parent);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Routing through bindItem makes RecyclerView's own bind calls apply the header check.
        this.bindItem((BaseViewHolder) holder, position);
    }

    /**
     * Returns the status-6 BottomSheetItemVo items in list order. The header, not being one, is
     * never included, and an empty list comes back when none match.
     */
    public final List getSelectedItems() {
        ArrayList oldUploads = new ArrayList<>();
        for (Object element : this.getItemsInternal()) {
            if (element instanceof BottomSheetItemVo) {
                oldUploads.add(element);
            }
        }
        ArrayList selectedItems = new ArrayList<>();
        Iterator iterator = oldUploads.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (((BottomSheetItemVo) element).getStatus() == 6) {
                selectedItems.add(element);
            }
        }
        return selectedItems;
    }
}
