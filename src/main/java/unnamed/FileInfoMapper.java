/*
 * Singleton function that converts a network FileInfoEntity into a FileInfoVo with
 * TypeMapper.convertTo; the presenter applies it in map() on the private-shares result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.mapper.TypeMapper;
import tr.com.sysabex.data.network.FileInfoEntity;
import tr.com.sysabex.data.ui.FileInfoVo;

final class FileInfoMapper
extends Lambda
implements Function1 {
    public static final FileInfoMapper INSTANCE = new FileInfoMapper();

    FileInfoMapper() {
        super(1);
    }

    public final FileInfoVo toFileInfo(FileInfoEntity it) {
        return (FileInfoVo)TypeMapper.convertTo(it, FileInfoVo.class);
    }

    @Override
    public Object invoke(Object o) {
        return toFileInfo((FileInfoEntity)o);
    }
}
