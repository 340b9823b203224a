/*
 * Maps a network FileInfoEntity to a MediaItemVo. It first copies identity, hash, size, download
 * URL, content type, dates, folder and parent fields, child count, status and group share. Next it
 * reads the thumbnails, video preview and duration from the nested metadata. It ends with the
 * account, permission bits, document preview, online editability, sharing and trash dates, inviter
 * and compression.
 */
package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.network.FileInfoEntity;
import tr.com.sysabex.data.network.MetadataEntity;
import tr.com.sysabex.data.network.PermissionEntity;
import tr.com.sysabex.data.ui.MediaItemVo;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class FileInfoEntityToMediaItemVoConverter extends SimpleConverter<FileInfoEntity, MediaItemVo> {
   public static final int $stable = 0;

   public FileInfoEntityToMediaItemVoConverter() {
      super(FileInfoEntity.class, MediaItemVo.class);
   }

   @Override
   public MediaItemVo convert(FileInfoEntity value) {
      Intrinsics.checkNotNullParameter(value, "value");
      MediaItemVo vo = new MediaItemVo();
      vo.setId(value.getId());
      vo.setUuid(value.getUuid());
      vo.setName(value.getName());
      vo.setHash(value.getHash());
      // The entity's byte count is stored as the length.
      vo.setLength(value.getBytes());
      vo.setDownloadUrl(value.getTempDownloadURL());
      vo.setContentType(value.getContentType());
      vo.setCreatedDate(value.getCreatedDate());
      vo.setModifiedDate(value.getLastModifiedDate());
      vo.setFolder(value.isFolder());
      vo.setParent(value.getParentFileUuid());
      vo.setChildCount(value.getChildCount());
      vo.setStatus(value.getStatus());
      vo.setGroupShare(value.getGroupShare());
      // Metadata is kept in a local and reused later for the document preview; if it is null, a
      // NullPointerException is thrown on the next line.
      MetadataEntity metadata = value.getMetadata();
      // All three thumbnails come from metadata, including the large one.
      vo.setThumbnails(metadata.getThumbnailSmall(), metadata.getThumbnailMedium(), metadata.getThumbnailLarge());
      vo.setVideoPreviewUrl(metadata.getVideoPreview());
      // Duration is cast to long for the vo.
      vo.setDuration((long)metadata.getDuration());
      vo.setAccountUuid(value.getAccountUuid());
      PermissionEntity permissions = value.getPermissions();
      int bitmask;
      // A missing permission object gives bitmask 0.
      if (permissions != null) {
         bitmask = permissions.getBitmask();
      } else {
         bitmask = 0;
      }

      vo.setPermissions(bitmask);
      // The document preview comes from the same metadata object that was read earlier.
      vo.setDocumentPreviewUrl(metadata.getDocumentPreview());
      vo.setEditableOnline(value.isEditableOnline());
      vo.setSharingDate(value.getSharingDate());
      vo.setTrashedDate(value.getTrashedDate());
      vo.setInviterName(value.getInviterName());
      vo.setCompressed(value.getCompressed());
      return vo;
   }
}
