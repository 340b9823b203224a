/*
 * Builds a MoveAndCopyFileEntity from a FileItemVo using only the account uuid, uuid and name; no
 * other fields of the item are read.
 */
package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.network.MoveAndCopyFileEntity;
import tr.com.sysabex.data.ui.FileItemVo;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class FileItemVoToMoveAndCopyFileEntityConverter extends SimpleConverter<FileItemVo, MoveAndCopyFileEntity> {
   public static final int $stable = 0;

   public FileItemVoToMoveAndCopyFileEntityConverter() {
      super(FileItemVo.class, MoveAndCopyFileEntity.class);
   }

   @Override
   public MoveAndCopyFileEntity convert(FileItemVo value) {
      Intrinsics.checkNotNullParameter(value, "value");
      String accountUuid = value.getAccountUuid();
      // Each of the three values must be non-null; the first null one throws NullPointerException
      // and no entity is created.
      Intrinsics.checkNotNull(accountUuid);
      String uuid = value.getUuid();
      Intrinsics.checkNotNull(uuid);
      String name = value.getName();
      Intrinsics.checkNotNull(name);
      return new MoveAndCopyFileEntity(accountUuid, uuid, name);
   }
}
