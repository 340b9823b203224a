/*
 * Maps a FileVersionEntity to a FileVersionVo by copying the version id, name, upload date, uuid,
 * size, content type, hash, uploader and keep flag.
 */
package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.network.FileVersionEntity;
import tr.com.sysabex.data.ui.FileVersionVo;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class FileVersionEntityToFileVersionVoConverter extends SimpleConverter<FileVersionEntity, FileVersionVo> {
   public static final int $stable = 0;

   public FileVersionEntityToFileVersionVoConverter() {
      super(FileVersionEntity.class, FileVersionVo.class);
   }

   @Override
   public FileVersionVo convert(FileVersionEntity value) {
      Intrinsics.checkNotNullParameter(value, "value");
      FileVersionVo vo = new FileVersionVo();
      // The vo's id comes from the entity's version id.
      vo.setId(value.getVersionId());
      vo.setName(value.getName());
      vo.setUploadDate(value.getUploadDate());
      vo.setUuid(value.getUuid());
      // The byte count is stored as the length.
      vo.setLength(value.getBytes());
      vo.setContentType(value.getContentType());
      vo.setHash(value.getHash());
      vo.setUploadedBy(value.getUploadedBy());
      // The entity's keep flag becomes the vo's keep-enabled setting.
      vo.setKeepEnabled(value.isKeep());
      return vo;
   }
}
