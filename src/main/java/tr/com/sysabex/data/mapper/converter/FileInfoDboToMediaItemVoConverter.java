/*
 * Rebuilds a MediaItemVo from a stored FileInfoDbo by reading back the fields that
 * BaseSelectableItemVoToFileInfoDboConverter and FavoriteWidgetItemVoToFileInfoDboConverter write.
 * The row's id, type, date, size, thumbnails, permissions, parent, hash, status and favorite flag
 * all carry over to the vo.
 */
package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.data.database.FileInfoDbo;
import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.ui.MediaItemVo;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class FileInfoDboToMediaItemVoConverter extends SimpleConverter<FileInfoDbo, MediaItemVo> {
    public FileInfoDboToMediaItemVoConverter() {
        super(FileInfoDbo.class, MediaItemVo.class);
    }

    @Override
    public MediaItemVo convert(FileInfoDbo value) {
        Intrinsics.checkNotNullParameter(value, "value");
        MediaItemVo vo = new MediaItemVo();
        vo.setId(value.getId());
        vo.setContentType(value.getContentType());
        vo.setCreatedDate(value.getCreatedDate());
        vo.setDownloadUrl(value.getDownloadURL());
        // The row's duration is cast to long before being set.
        vo.setDuration((long) value.getDuration());
        // The row's bytes become the vo's length, and its download URL and video preview map to
        // the vo's downloadUrl and videoPreviewUrl.
        vo.setLength(value.getBytes());
        vo.setName(value.getName());
        vo.setUuid(value.getUuid());
        // The three thumbnail sizes go in one call, in small, medium, large order.
        vo.setThumbnails(value.getThumbnailSmall(), value.getThumbnailMedium(), value.getThumbnailLarge());
        vo.setVideoPreviewUrl(value.getVideoPreview());
        vo.setAccountUuid(value.getAccountUuid());
        vo.setPermissions(value.getPermissions());
        vo.setParent(value.getParent());
        // These getters pair with the setEditableOnline and setIsFavorite setters used when
        // building the row.
        vo.setEditableOnline(value.isEditableOnline());
        vo.setHash(value.getHash());
        vo.setStatus(value.getStatus());
        vo.setFavorite(value.isFavorite());
        return vo;
    }
}
