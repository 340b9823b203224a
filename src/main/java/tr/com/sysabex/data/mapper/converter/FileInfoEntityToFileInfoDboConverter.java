/*
 * Maps a network FileInfoEntity to a FileInfoDbo row one field at a time. The duration, small and
 * medium thumbnails and video preview come from the nested metadata object, the rest from the
 * entity itself, and the optional permission object becomes an int bitmask.
 */
package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.data.database.FileInfoDbo;
import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.network.FileInfoEntity;
import tr.com.sysabex.data.network.PermissionEntity;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class FileInfoEntityToFileInfoDboConverter extends SimpleConverter<FileInfoEntity, FileInfoDbo> {
   public static final int $stable = 0;

   public FileInfoEntityToFileInfoDboConverter() {
      super(FileInfoEntity.class, FileInfoDbo.class);
   }

   @Override
   public FileInfoDbo convert(FileInfoEntity value) {
      Intrinsics.checkNotNullParameter(value, "value");
      FileInfoDbo dbo = new FileInfoDbo();
      dbo.setContentType(value.getContentType());
      dbo.setCreatedDate(value.getCreatedDate());
      // The entity's temporary download URL becomes the row's download URL.
      dbo.setDownloadURL(value.getTempDownloadURL());
      // Metadata is read here and below without a null check, so an entity with null metadata
      // throws NullPointerException.
      dbo.setDuration(value.getMetadata().getDuration());
      dbo.setBytes(value.getBytes());
      dbo.setId(value.getId());
      dbo.setName(value.getName());
      dbo.setUuid(value.getUuid());
      dbo.setThumbnailSmall(value.getMetadata().getThumbnailSmall());
      dbo.setThumbnailMedium(value.getMetadata().getThumbnailMedium());
      // The large thumbnail is read from the entity, while the small and medium ones come from
      // metadata.
      dbo.setThumbnailLarge(value.getThumbnailLarge());
      dbo.setVideoPreview(value.getMetadata().getVideoPreview());
      dbo.setAccountUuid(value.getAccountUuid());
      PermissionEntity permissions = value.getPermissions();
      int bitmask;
      // Null permissions give bitmask 0, so a row is still written when the entity has no
      // permission object.
      if (permissions != null) {
         bitmask = permissions.getBitmask();
      } else {
         bitmask = 0;
      }

      dbo.setPermissions(bitmask);
      dbo.setEditableOnline(value.isEditableOnline());
      dbo.setStatus(value.getStatus());
      dbo.setIsFavorite(value.isFavorite());
      return dbo;
   }
}
