/*
 * Builds a FolderItemVo from a FileInfoEntity using only the account uuid, uuid, name and parent
 * uuid. It adds the fixed ic_file_folder drawable from the business module's resources.
 */
package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.network.FileInfoEntity;
import tr.com.sysabex.data.ui.FolderItemVo;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class FileInfoEntityToFolderItemVoConverter extends SimpleConverter<FileInfoEntity, FolderItemVo> {
   public static final int $stable = 0;

   public FileInfoEntityToFolderItemVoConverter() {
      super(FileInfoEntity.class, FolderItemVo.class);
   }

   @Override
   public FolderItemVo convert(FileInfoEntity value) {
      Intrinsics.checkNotNullParameter(value, "value");
      String accountUuid = value.getAccountUuid();
      String uuid = value.getUuid();
      String name = value.getName();
      // A null name throws NullPointerException here, so no FolderItemVo is built for an unnamed
      // entity.
      Intrinsics.checkNotNull(name);
      String parentFileUuid = value.getParentFileUuid();
      // Every item gets the same folder icon, whatever the entity's content type.
      return new FolderItemVo(accountUuid, uuid, name, parentFileUuid, com.sysabex.lifebox.business.R.drawable.ic_file_folder);
   }
}
