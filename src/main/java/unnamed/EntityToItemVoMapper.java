/*
 * Singleton one-argument function converting an UploadFileEntity into a BottomSheetItemVo through
 * TypeMapper. The presenter uses it in an Observable map when rebuilding the uploading files list.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.mapper.TypeMapper;
import tr.com.sysabex.data.network.UploadFileEntity;
import tr.com.sysabex.data.ui.upload.BottomSheetItemVo;

final class EntityToItemVoMapper extends Lambda implements Function1 {
    public static final EntityToItemVoMapper INSTANCE = new EntityToItemVoMapper();

    EntityToItemVoMapper() {
        super(1);
    }

    public final BottomSheetItemVo toItemVo(UploadFileEntity uploadFileEntity) {
        Object object = TypeMapper.convertTo(uploadFileEntity, BottomSheetItemVo.class);
        return (BottomSheetItemVo) object;
    }

    @Override
    public Object invoke(Object object) {
        // An argument that is not an UploadFileEntity fails the cast with ClassCastException.
        return toItemVo((UploadFileEntity) object);
    }
}
