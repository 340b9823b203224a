/*
 * Builds a FileActionVo from a FileItemVo, using the item's own uuid as the current folder uuid
 * and its name as the folder name.
 */
package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.ui.FileActionVo;
import tr.com.sysabex.data.ui.FileItemVo;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class FileItemVoToFileActionVoConverter extends SimpleConverter<FileItemVo, FileActionVo> {
   public static final int $stable = 0;

   public FileItemVoToFileActionVoConverter() {
      super(FileItemVo.class, FileActionVo.class);
   }

   @Override
   public FileActionVo convert(FileItemVo value) {
      Intrinsics.checkNotNullParameter(value, "value");
      FileActionVo vo = new FileActionVo();
      vo.setAccountUuid(value.getAccountUuid());
      vo.setFolderName(value.getName());
      vo.setCurrentFolderUuid(value.getUuid());
      // Permissions are already an int on FileItemVo, so there is no null-to-0 step like the one
      // in the entity converter.
      vo.setPermissions(value.getPermissions());
      return vo;
   }
}
