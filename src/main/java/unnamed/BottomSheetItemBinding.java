/*
 * Base view binding for one bottom-sheet row. A concrete subclass passes in the views it has
 * already found, and the two abstract setters give it the row's item and click listener to bind.
 * The views stay fixed for the binding's life. The item and listener are the changing inputs, held
 * in protected fields for the subclass to read.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import tr.com.sysabex.data.ui.upload.BottomSheetItemVo;

public abstract class BottomSheetItemBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final ImageView thumbnail;
    public final ImageView shareIcon;
    public final ImageView deleteIcon;
    public final ImageView moreIcon;
    public final Barrier labelBarrier;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView sizeText;
    /**
     * The shown code never writes this field; it holds whatever a subclass's setItem stores, and
     * is null until then.
     */
    protected BottomSheetItemVo item;
    protected BottomSheetAdapter.ItemClickListener listener;

    /**
     * The first three arguments go straight to ViewDataBinding. The other nine are the row's
     * views, kept in public final fields so callers can reach them without a lookup.
     */
    protected BottomSheetItemBinding(Object bindingComponent, View root,
                                     int localFieldCount,
                                     FrameLayout container,
                                     ImageView thumbnail,
                                     ImageView shareIcon,
                                     ImageView deleteIcon,
                                     ImageView moreIcon,
                                     Barrier labelBarrier,
                                     TextView titleText,
                                     TextView subtitleText,
                                     TextView sizeText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.thumbnail = thumbnail;
        this.shareIcon = shareIcon;
        this.deleteIcon = deleteIcon;
        this.moreIcon = moreIcon;
        this.labelBarrier = labelBarrier;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.sizeText = sizeText;
    }

    public abstract void setItem(BottomSheetItemVo item);

    public abstract void setListener(BottomSheetAdapter.ItemClickListener listener);
}
