/*
 * Folder-list item for a target disk that adds a disk type to the folder fields and picks its
 * background drawable by selection state.
 */
package tr.com.sysabex.data.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.content.ContextCompat;

import com.sysabex.lifebox.business.R;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class TargetDiskItemVo extends FolderItemVo {
    public static final int $stable = 0;
    private final int diskType;

    public final int getDiskType() {
        return this.diskType;
    }

    /**
     * The parent receives null for its second and fourth arguments; only uuid, name and itemType
     * are passed on, and diskType is kept here.
     */
    public TargetDiskItemVo(String uuid, String name, int itemType, int diskType) {
        super(uuid, null, name, null, itemType);
        this.diskType = diskType;
    }

    /**
     * Uses the selected-folder background when isSelected is true, otherwise the plain dialog-item
     * background; ContextCompat may return null if the drawable cannot be loaded.
     */
    @Override // tr.com.sysabex.data.ui.FolderItemVo
    public Drawable getBackgroundDrawable(Context context, boolean isSelected) {
        Intrinsics.checkNotNullParameter(context, "context");
        return ContextCompat.getDrawable(context, isSelected ? R.drawable.background_folder_item_selected : R.drawable.general_bg_dialog_item);
    }
}
