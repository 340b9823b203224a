/*
 * Builds a FileInfoDbo from a FavoriteWidgetItemVo, copying identity, parent folder, account,
 * name, type, date, size, id, permissions and the online-edit flag.
 */
package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.data.database.FileInfoDbo;
import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.ui.FavoriteWidgetItemVo;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class FavoriteWidgetItemVoToFileInfoDboConverter extends SimpleConverter<FavoriteWidgetItemVo, FileInfoDbo> {
    public FavoriteWidgetItemVoToFileInfoDboConverter() {
        super(FavoriteWidgetItemVo.class, FileInfoDbo.class);
    }

    @Override
    public FileInfoDbo convert(FavoriteWidgetItemVo value) {
        Intrinsics.checkNotNullParameter(value, "value");
        FileInfoDbo dbo = new FileInfoDbo();
        dbo.setUuid(value.getUuid());
        // The item's parent folder uuid goes into the row's parent field.
        dbo.setParent(value.getParentFolderUuid());
        dbo.setAccountUuid(value.getAccountUuid());
        dbo.setName(value.getName());
        dbo.setContentType(value.getContentType());
        dbo.setCreatedDate(value.getCreatedDate());
        dbo.setBytes(value.getBytes());
        dbo.setId(value.getId());
        dbo.setPermissions(value.getPermissions());
        dbo.setEditableOnline(value.isEditableOnline());
        // The row is marked favorite whatever the item says. Fields the item lacks, such as
        // thumbnails, hash, status and download URL, are not set here.
        dbo.setIsFavorite(true);
        return dbo;
    }
}
