/*
 * Folder list entry built on FolderItemVo with the fixed folder icon; it reports type 14 and says
 * it is not a data item.
 */
package tr.com.sysabex.data.ui;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class NewFolderItemVo extends FolderItemVo {
    public static final int $stable = 0;
    private final int type;

    public NewFolderItemVo(String uuid, String json, String type, String raw) {
        super(uuid, json, type, raw, com.sysabex.lifebox.business.R.drawable.ic_file_folder);
        // Fixed at 14 whatever the String type argument is, which only goes to the superclass.
        this.type = 14;
    }

    @Override
    public int getType() {
        return this.type;
    }

    @Override
    public boolean isDataItem() {
        return false;
    }
}
