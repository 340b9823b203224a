/*
 * Function that converts a selectable list item into a FileInfoDbo through TypeMapper, for use in
 * mapping pipelines.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.database.FileInfoDbo;
import tr.com.sysabex.data.mapper.TypeMapper;
import tr.com.sysabex.data.ui.BaseSelectableItemVo;

final class FileInfoDboMapper extends Lambda implements Function1 {
   public static final FileInfoDboMapper INSTANCE = new FileInfoDboMapper();

   FileInfoDboMapper() {
      super(1);
   }

   public final FileInfoDbo map(BaseSelectableItemVo it) {
      // The result is cast to FileInfoDbo, so the conversion must produce that type or this throws
      // ClassCastException.
      return (FileInfoDbo) TypeMapper.convertTo(it, FileInfoDbo.class);
   }

   @Override
   public Object invoke(Object o) {
      return map((BaseSelectableItemVo) o);
   }
}
