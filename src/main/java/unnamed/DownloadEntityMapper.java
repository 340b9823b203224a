/*
 * Turns a resolved download url into a DownloadFileEntity for the file item it was built with;
 * downloadFiles uses one per item.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.mapper.TypeMapper;
import tr.com.sysabex.data.network.DownloadFileEntity;
import tr.com.sysabex.data.ui.BaseFileItemVo;

final class DownloadEntityMapper extends Lambda implements Function1 {
   final BaseFileItemVo item;

   DownloadEntityMapper(BaseFileItemVo item) {
      super(1);
      this.item = item;
   }

   public final DownloadFileEntity map(String url) {
      BaseFileItemVo source = this.item;
      // TypeMapper copies the item's matching fields first. The url is set afterwards, so it
      // replaces any copied value.
      DownloadFileEntity entity = (DownloadFileEntity) TypeMapper.convertBetween(source, BaseFileItemVo.class, DownloadFileEntity.class);
      entity.setUrl(url);
      return entity;
   }

   @Override
   public Object invoke(Object o) {
      return map((String) o);
   }
}
