/*
 * Builds a FileInfoVo by first mapping the entity to a MediaItemVo through TypeMapper and using it
 * as the base item. Sharing details are then added: each share member is mapped to a
 * SharingContactVo through TypeMapper, and the share-with-user flag is read from the permission
 * bits on the media item. The media item conversion must therefore run before the sharing info is
 * filled.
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
import tr.com.sysabex.data.network.FileMemberEntity;
import tr.com.sysabex.data.ui.BaseFileItemVo;
import tr.com.sysabex.data.ui.FileInfoVo;
import tr.com.sysabex.data.ui.MediaItemVo;
import tr.com.sysabex.data.ui.SharingContactVo;
import tr.com.sysabex.data.ui.SharingInfoVo;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class FileInfoEntityToFileInfoVoConverter extends SimpleConverter<FileInfoEntity, FileInfoVo> {
   public static final int $stable = 0;

   public FileInfoEntityToFileInfoVoConverter() {
      super(FileInfoEntity.class, FileInfoVo.class);
   }

   @Override
   public FileInfoVo convert(FileInfoEntity value) {
      Intrinsics.checkNotNullParameter(value, "value");
      MediaItemVo mediaItem = (MediaItemVo)TypeMapper.convertTo(value, MediaItemVo.class);
      // The MediaItemVo is passed in as a BaseFileItemVo, so the media item's base fields become
      // the file info's fields.
      FileInfoVo fileInfo = new FileInfoVo((BaseFileItemVo)mediaItem);
      List members = value.getMembers();
      ArrayList contacts = null;
      List memberList;
      // With no member list, contacts stays null and is never set to an empty list.
      if (members != null) {
         memberList = members;
         // The output list is presized to the member count, and member order is kept.
         Collection converted = new ArrayList(CollectionsKt.collectionSizeOrDefault(members, 10));
         Iterator iterator = memberList.iterator();

         while(iterator.hasNext()) {
            FileMemberEntity member = (FileMemberEntity)iterator.next();
            converted.add((SharingContactVo)TypeMapper.convertTo(member, SharingContactVo.class));
         }

         contacts = (ArrayList)converted;
      }

      SharingInfoVo sharingInfo = new SharingInfoVo();
      sharingInfo.setContacts(contacts);
      // Tests bit 1024 on the media item's permissions; the number is passed as it stands.
      sharingInfo.setShareWithUser(mediaItem.hasPermission(1024));
      sharingInfo.setStatus(value.getStatus());
      fileInfo.setSharingInfoVo(sharingInfo);
      // The favorite flag is copied from the entity after the sharing info is attached.
      fileInfo.setFavorite(value.isFavorite());
      return fileInfo;
   }
}
