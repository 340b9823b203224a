/*
 * Copies the base fields of a FileItemVo into a new BaseFileItemVo: name, content type, download
 * URL, the three thumbnails, created date, folder flag, uuid and status. Size, parent, permissions
 * and account are not carried over.
 */
package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.ui.BaseFileItemVo;
import tr.com.sysabex.data.ui.FileItemVo;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class FileItemVoToBaseFileItemVoConverter extends SimpleConverter<FileItemVo, BaseFileItemVo> {
   public static final int $stable = 0;

   public FileItemVoToBaseFileItemVoConverter() {
      super(FileItemVo.class, BaseFileItemVo.class);
   }

   @Override
   public BaseFileItemVo convert(FileItemVo value) {
      Intrinsics.checkNotNullParameter(value, "value");
      BaseFileItemVo vo = new BaseFileItemVo();
      vo.setName(value.getName());
      vo.setContentType(value.getContentType());
      vo.setDownloadUrl(value.getDownloadUrl());
      // The small, medium and large thumbnails are passed together in that order.
      vo.setThumbnails(value.getThumbnailSmall(), value.getThumbnailMedium(), value.getThumbnailLarge());
      // Content type is set a second time with the same value as above.
      vo.setContentType(value.getContentType());
      vo.setCreatedDate(value.getCreatedDate());
      vo.setFolder(value.isFolder());
      vo.setUuid(value.getUuid());
      // Status is the last field copied, and the new object is returned without further changes.
      vo.setStatus(value.getStatus());
      return vo;
   }
}
