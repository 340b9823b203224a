/*
 * Maps one CompressedFileEntity to a CompressedFileItemVo, passing id, directory flag, byte size
 * and name in that constructor order.
 */
package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.network.CompressedFileEntity;
import tr.com.sysabex.data.network.CompressedFileItemVo;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class CompressedFileEntityToCompressedFileItemVoConverter extends SimpleConverter<CompressedFileEntity, CompressedFileItemVo> {
    public CompressedFileEntityToCompressedFileItemVoConverter() {
        super(CompressedFileEntity.class, CompressedFileItemVo.class);
    }

    @Override
    public CompressedFileItemVo convert(CompressedFileEntity value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Nothing is derived here: a directory entry keeps whatever byte count the entity reports.
        return new CompressedFileItemVo(value.getId(), value.isDirectory(), value.getBytes(), value.getName());
    }
}
