/*
 * Converts a FileItemVo to a FileInfoDbo by handing the whole mapping to
 * BaseSelectableItemVoToFileInfoDboConverter.
 */
package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.data.database.FileInfoDbo;
import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.ui.FileItemVo;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class FileItemVoToFileInfoDboConverter extends SimpleConverter<FileItemVo, FileInfoDbo> {
   public static final int $stable = 0;

   public FileItemVoToFileInfoDboConverter() {
      super(FileItemVo.class, FileInfoDbo.class);
   }

   @Override
   public FileInfoDbo convert(FileItemVo value) {
      Intrinsics.checkNotNullParameter(value, "value");
      // A new delegate converter is created for every call, and its result is returned unchanged.
      return (new BaseSelectableItemVoToFileInfoDboConverter()).convert(value);
   }
}
