/*
 * Stateless shared mapper that converts a fetched FileInfoEntity into a FileItemVo through
 * TypeMapper. renameFile uses it to give the view the server's copy of the renamed item.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.mapper.TypeMapper;
import tr.com.sysabex.data.network.FileInfoEntity;
import tr.com.sysabex.data.ui.FileItemVo;

final class FileInfoToItemMapper extends Lambda implements Function1 {
   public static final FileInfoToItemMapper INSTANCE = new FileInfoToItemMapper();

   FileInfoToItemMapper() {
      super(1);
   }

   public final FileItemVo map(FileInfoEntity entity) {
      return (FileItemVo) TypeMapper.convertTo(entity, FileItemVo.class);
   }

   @Override
   public Object invoke(Object o) {
      return map((FileInfoEntity) o);
   }
}
