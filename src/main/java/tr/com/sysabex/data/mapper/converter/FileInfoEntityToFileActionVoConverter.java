/*
 * Builds a FileActionVo from a network FileInfoEntity by copying the name, uuid and account uuid
 * and reducing the optional permission object to an int bitmask. The constructor passes the source
 * and target classes to SimpleConverter, and convert does all of the mapping.
 */
package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.network.FileInfoEntity;
import tr.com.sysabex.data.network.PermissionEntity;
import tr.com.sysabex.data.ui.FileActionVo;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class FileInfoEntityToFileActionVoConverter extends SimpleConverter<FileInfoEntity, FileActionVo> {
   public static final int $stable = 0;

   public FileInfoEntityToFileActionVoConverter() {
      super(FileInfoEntity.class, FileActionVo.class);
   }

   @Override
   public FileActionVo convert(FileInfoEntity value) {
      Intrinsics.checkNotNullParameter(value, "value");
      FileActionVo vo = new FileActionVo();
      // The entity's own name and uuid are stored as the folder name and the current folder uuid.
      vo.setFolderName(value.getName());
      vo.setCurrentFolderUuid(value.getUuid());
      PermissionEntity permissions = value.getPermissions();
      int bitmask;
      // A missing permission object gives bitmask 0, so the vo carries no permission bits and
      // nothing throws.
      if (permissions != null) {
         bitmask = permissions.getBitmask();
      } else {
         bitmask = 0;
      }

      vo.setPermissions(bitmask);
      vo.setAccountUuid(value.getAccountUuid());
      return vo;
   }
}
