package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.network.MoveAndCopyFileEntity;
import tr.com.sysabex.data.ui.FileItemVo;

import unnamed.gZ;

/**
 * Builds the move or copy request entry for a file item. Only account uuid, uuid and name are
 * sent, in that constructor order.
 */
@StabilityInferred(parameters = 1)
public final class FileItemVoToMoveAndCopyFileEntityConverter extends SimpleConverter<FileItemVo, MoveAndCopyFileEntity> {
   public static final int $stable = 0;

   public FileItemVoToMoveAndCopyFileEntityConverter() {
      super(FileItemVo.class, MoveAndCopyFileEntity.class);
   }

   @Override
   public MoveAndCopyFileEntity convert(FileItemVo value) {
      gZ.g(value, "value");
      String accountUuid = value.getAccountUuid();
      gZ.d(accountUuid);
      String uuid = value.getUuid();
      gZ.d(uuid);
      String name = value.getName();
      gZ.d(name);
      return new MoveAndCopyFileEntity(accountUuid, uuid, name);
   }
}
