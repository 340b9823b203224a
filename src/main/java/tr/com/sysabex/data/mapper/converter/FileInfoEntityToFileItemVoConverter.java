/*
 * Turns a network FileInfoEntity into the list item FileItemVo. Identity, dates, size, parent,
 * share flags and account are copied first. Then come duration, thumbnails and video preview from
 * metadata, then hash, sharing and trash dates, inviter and compression. Last, any labels are each
 * converted to LabelTypeVo through TypeMapper. The optional permission object becomes an int
 * bitmask, 0 when absent.
 */
package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.mapper.TypeMapper;
import tr.com.sysabex.data.network.FileInfoEntity;
import tr.com.sysabex.data.network.LabelTypeEntity;
import tr.com.sysabex.data.network.MetadataEntity;
import tr.com.sysabex.data.network.PermissionEntity;
import tr.com.sysabex.data.ui.FileItemVo;
import tr.com.sysabex.data.ui.LabelTypeVo;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class FileInfoEntityToFileItemVoConverter extends SimpleConverter<FileInfoEntity, FileItemVo> {
   public static final int $stable = 0;

   public FileInfoEntityToFileItemVoConverter() {
      super(FileInfoEntity.class, FileItemVo.class);
   }

   @Override
   public FileItemVo convert(FileInfoEntity value) {
      Intrinsics.checkNotNullParameter(value, "value");
      FileItemVo vo = new FileItemVo();
      vo.setId(value.getId());
      vo.setName(value.getName());
      vo.setChildCount(value.getChildCount());
      vo.setDownloadUrl(value.getTempDownloadURL());
      vo.setContentType(value.getContentType());
      vo.setCreatedDate(value.getCreatedDate());
      vo.setFolder(value.isFolder());
      vo.setModifiedDate(value.getLastModifiedDate());
      // The entity's byte count is stored as the vo's length.
      vo.setLength(value.getBytes());
      // The parent is the entity's parent file uuid.
      vo.setParent(value.getParentFileUuid());
      vo.setStatus(value.getStatus());
      vo.setShared(value.getShared());
      vo.setHasPublicLinks(value.getHasPublicLinks());
      vo.setGroupShare(value.getGroupShare());
      vo.setAccountUuid(value.getAccountUuid());
      PermissionEntity permissions = value.getPermissions();
      int secondBitmask;
      int bitmask;
      // Null permissions give 0 rather than a failure.
      if (permissions != null) {
         bitmask = permissions.getBitmask();
      } else {
         bitmask = 0;
      }

      vo.setPermissions(bitmask);
      vo.setFavorite(value.isFavorite());
      // Metadata is used without a null check, so null metadata throws NullPointerException on the
      // next line.
      MetadataEntity metadata = value.getMetadata();
      // Duration is cast to long to fit the vo setter.
      vo.setDuration((long)metadata.getDuration());
      vo.setThumbnails(metadata.getThumbnailSmall(), metadata.getThumbnailMedium(), metadata.getThumbnailLarge());
      vo.setVideoPreviewUrl(metadata.getVideoPreview());
      // Permissions are read and set a second time with the same null-to-0 rule as above.
      permissions = value.getPermissions();
      if (permissions != null) {
         secondBitmask = permissions.getBitmask();
      } else {
         secondBitmask = 0;
      }

      vo.setPermissions(secondBitmask);
      vo.setUuid(value.getUuid());
      vo.setAccountUuid(value.getAccountUuid());
      vo.setEditableOnline(value.isEditableOnline());
      vo.setHash(value.getHash());
      vo.setSharingDate(value.getSharingDate());
      vo.setTrashedDate(value.getTrashedDate());
      vo.setInviterName(value.getInviterName());
      vo.setCompressed(value.getCompressed());
      List labels = value.getLabels();
      // Without labels, setLabelTypes is never called, so the vo's label types are left as they
      // were built.
      if (labels != null) {
         List labelList = labels;
         // The list is presized to the label count, and the entity's label order is kept.
         Collection converted = new ArrayList(CollectionsKt.collectionSizeOrDefault(labels, 10));
         Iterator iterator = labelList.iterator();

         while(iterator.hasNext()) {
            LabelTypeEntity label = (LabelTypeEntity)iterator.next();
            converted.add((LabelTypeVo)TypeMapper.convertTo(label, LabelTypeVo.class));
         }

         vo.setLabelTypes((List)converted);
      }

      return vo;
   }
}
