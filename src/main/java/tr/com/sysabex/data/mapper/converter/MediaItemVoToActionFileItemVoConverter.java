/*
 * Reduces a MediaItemVo to the four values an ActionFileItemVo takes: account UUID, file UUID,
 * name and a folder type id.
 */
package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.ui.ActionFileItemVo;
import tr.com.sysabex.data.ui.MediaItemVo;

import unnamed.FolderTypeMapper;
import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class MediaItemVoToActionFileItemVoConverter extends SimpleConverter<MediaItemVo, ActionFileItemVo> {

    public MediaItemVoToActionFileItemVoConverter() {
        super(MediaItemVo.class, ActionFileItemVo.class);
    }

    @Override
    public ActionFileItemVo convert(MediaItemVo value) {
        Intrinsics.checkNotNullParameter(value, "value");

        // The item's status is not copied as it is but translated through
        // FolderTypeMapper.toFolderTypeId, so the resulting id depends entirely on that mapping.
        return new ActionFileItemVo(
                value.getAccountUuid(),
                value.getUuid(),
                value.getName(),
                FolderTypeMapper.INSTANCE.toFolderTypeId(value.getStatus())
        );
    }
}
