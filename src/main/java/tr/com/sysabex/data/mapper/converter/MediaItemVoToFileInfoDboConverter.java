/*
 * Converts a MediaItemVo into a FileInfoDbo by handing it to the base selectable item converter,
 * so media items get exactly that converter's field mapping.
 */
package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.data.database.FileInfoDbo;
import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.ui.MediaItemVo;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class MediaItemVoToFileInfoDboConverter extends SimpleConverter<MediaItemVo, FileInfoDbo> {

    public MediaItemVoToFileInfoDboConverter() {
        super(MediaItemVo.class, FileInfoDbo.class);
    }

    @Override
    public FileInfoDbo convert(MediaItemVo value) {
        Intrinsics.checkNotNullParameter(value, "value");

        // A new delegate converter is created on each call, and the item is passed to it as it is,
        // with no media-specific fields added.
        return new BaseSelectableItemVoToFileInfoDboConverter().convert(value);
    }
}
