/*
 * Parceler-serialized file list item that reports type 7, marks itself a data item and adds an
 * observable drag-over highlight flag. getLabelColors maps the label list to colors. getBackground
 * and getForeground pick colors from drag and selection flags passed in by the caller, each by a
 * fixed priority, and isThreeDotsMenuVisible picks an int from the sharing, selection and menu
 * flags.
 */
package tr.com.sysabex.data.ui;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.content.ContextCompat;
import androidx.databinding.Bindable;

import com.sysabex.lifebox.business.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.reflect.KProperty;

import org.parceler.Parcel;

import kotlin.jvm.internal.Reflection;
import unnamed.PropertyDelegate;
import unnamed.PropertyDelegates;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
@Parcel
public class FileItemVo extends BaseSelectableItemVo {
    public static final int $stable = 8;
    private final int type = 7;

    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(FileItemVo.class, "isDragOverHighlightEnabled", "isDragOverHighlightEnabled()Z", 0))};
    /**
     * Starts false; read and written only through the bindable accessors below.
     */
    private final PropertyDelegate isDragOverHighlightEnabled$delegate = PropertyDelegates.create(Boolean.FALSE, 45);

    /**
     * Declared dependent on labelTypes, so bindings refresh the colors when the label list
     * changes; throws if any label has a null color.
     */
    @Bindable("labelTypes")
    public final List<Integer> getLabelColors() {
        List<LabelTypeVo> labelTypes = getLabelTypes();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(labelTypes, 10));
        Iterator<LabelTypeVo> it = labelTypes.iterator();
        while (it.hasNext()) {
            Integer color = ((LabelTypeVo) it.next()).getColor();
            Intrinsics.checkNotNull(color);
            arrayList.add(Integer.valueOf(color.intValue()));
        }
        return arrayList;
    }

    @Override
    public int getType() {
        return this.type;
    }

    @Bindable
    public final boolean isDragOverHighlightEnabled() {
        return ((Boolean) this.isDragOverHighlightEnabled$delegate.getValue(this, $$delegatedProperties[0])).booleanValue();
    }

    public final void setDragOverHighlightEnabled(boolean enabled) {
        this.isDragOverHighlightEnabled$delegate.setValue(this, $$delegatedProperties[0], Boolean.valueOf(enabled));
    }

    public final int getBackground(Context context, boolean isDragOverHighlighted, boolean isCurrentDragging, boolean isSelected, boolean isSwipeSelected) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Checked in priority order: drag-over highlight wins over being dragged, which wins over
        // selected or swipe-selected; with none set the background is transparent.
        if (isDragOverHighlighted) {
            return ContextCompat.getColor(context, R.color.highlight_target_folder);
        }
        if (isCurrentDragging) {
            return ContextCompat.getColor(context, R.color.drag_and_drop_selected_item_dragging_background);
        }
        if (isSelected || isSwipeSelected) {
            return ContextCompat.getColor(context, R.color.selection_mode_selected_background);
        }
        return ContextCompat.getColor(context, android.R.color.transparent);
    }

    public final int getForeground(Context context, boolean isDragStarted, boolean isSelected, boolean isCurrentDragging) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Tints only items that are selected while a drag is under way and are not the item being
        // dragged; everything else stays transparent.
        if (isDragStarted && isSelected && !isCurrentDragging) {
            return ContextCompat.getColor(context, R.color.drag_and_drop_selected_item_while_dragging_background);
        }
        return ContextCompat.getColor(context, android.R.color.transparent);
    }

    public final int isThreeDotsMenuVisible(boolean isSelectionMode, boolean isThreeDotsMenuEnabled, boolean isShared) {
        // Shared items return 8 whatever the other flags; otherwise selection mode or a disabled
        // menu gives 4, and only an enabled menu outside selection mode gives 0.
        if (isShared) {
            return 8;
        }
        return (isSelectionMode || !isThreeDotsMenuEnabled) ? 4 : 0;
    }

    @Override
    public boolean isDataItem() {
        return true;
    }
}
