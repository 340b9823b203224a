/*
 * Copies a BaseSelectableItemVo field by field into a new FileInfoDbo, covering identity, size,
 * thumbnails, permissions, parent, hash, status and the favorite flag. The fields it writes are
 * ones FileInfoDboToMediaItemVoConverter reads back, so an item stored here can later be rebuilt
 * as a MediaItemVo.
 */
package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.data.database.FileInfoDbo;
import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.ui.BaseSelectableItemVo;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class BaseSelectableItemVoToFileInfoDboConverter extends SimpleConverter<BaseSelectableItemVo, FileInfoDbo> {
    public BaseSelectableItemVoToFileInfoDboConverter() {
        super(BaseSelectableItemVo.class, FileInfoDbo.class);
    }

    @Override
    public FileInfoDbo convert(BaseSelectableItemVo value) {
        Intrinsics.checkNotNullParameter(value, "value");
        FileInfoDbo dbo = new FileInfoDbo();
        dbo.setId(value.getId());
        dbo.setContentType(value.getContentType());
        dbo.setCreatedDate(value.getCreatedDate());
        dbo.setDownloadURL(value.getDownloadUrl());
        dbo.setDuration(value.getDuration());
        // Some names differ between the two sides: the item's length is stored as bytes, its
        // download URL as downloadURL and its video preview URL as videoPreview.
        dbo.setBytes(value.getLength());
        dbo.setName(value.getName());
        dbo.setUuid(value.getUuid());
        dbo.setThumbnailSmall(value.getThumbnailSmall());
        dbo.setThumbnailMedium(value.getThumbnailMedium());
        dbo.setThumbnailLarge(value.getThumbnailLarge());
        dbo.setVideoPreview(value.getVideoPreviewUrl());
        dbo.setAccountUuid(value.getAccountUuid());
        dbo.setPermissions(value.getPermissions());
        dbo.setParent(value.getParent());
        dbo.setEditableOnline(value.isEditableOnline());
        dbo.setHash(value.getHash());
        dbo.setStatus(value.getStatus());
        dbo.setIsFavorite(value.isFavorite());
        return dbo;
    }
}
