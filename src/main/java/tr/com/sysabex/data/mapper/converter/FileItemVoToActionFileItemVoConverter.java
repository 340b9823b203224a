/*
 * Reduces a FileItemVo to an ActionFileItemVo made of the account uuid, uuid, name and a folder
 * type id. FolderTypeMapper derives the id from the item's status.
 */
package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.ui.ActionFileItemVo;
import tr.com.sysabex.data.ui.FileItemVo;

import unnamed.FolderTypeMapper;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class FileItemVoToActionFileItemVoConverter extends SimpleConverter<FileItemVo, ActionFileItemVo> {
   public static final int $stable = 0;

   public FileItemVoToActionFileItemVoConverter() {
      super(FileItemVo.class, ActionFileItemVo.class);
   }

   @Override
   public ActionFileItemVo convert(FileItemVo value) {
      Intrinsics.checkNotNullParameter(value, "value");
      String accountUuid = value.getAccountUuid();
      // The account uuid, uuid and name are all required; the first null one throws
      // NullPointerException before the result is built.
      Intrinsics.checkNotNull(accountUuid);
      String uuid = value.getUuid();
      Intrinsics.checkNotNull(uuid);
      String name = value.getName();
      Intrinsics.checkNotNull(name);
      // The folder type id is a boxed Integer, so it can be null here without a check.
      Integer folderTypeId = FolderTypeMapper.INSTANCE.toFolderTypeId(value.getStatus());
      return new ActionFileItemVo(accountUuid, uuid, name, folderTypeId);
   }
}
