/*
 * Fills a PrivateShareFileAccessItemVo from a SharedFileAccessEntity. It combines the share's own
 * id, expiration date and role with the name, UUID and type of the nested file info.
 */
package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.network.SharedFileAccessEntity;
import tr.com.sysabex.data.ui.PrivateShareFileAccessItemVo;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class SharedFileAccessEntityToPrivateShareFileAccessItemVoConverter extends SimpleConverter<SharedFileAccessEntity, PrivateShareFileAccessItemVo> {

    public SharedFileAccessEntityToPrivateShareFileAccessItemVoConverter() {
        super(SharedFileAccessEntity.class, PrivateShareFileAccessItemVo.class);
    }

    @Override
    public PrivateShareFileAccessItemVo convert(SharedFileAccessEntity value) {
        Intrinsics.checkNotNullParameter(value, "value");

        PrivateShareFileAccessItemVo vo = new PrivateShareFileAccessItemVo();
        vo.setId(value.getId());
        vo.setExpireDate(value.getExpirationDate());
        // getFileInfo is read three times with no null check, so an entity without file info makes
        // this method throw NullPointerException. The file's type becomes the object type.
        vo.setName(value.getFileInfo().getName());
        vo.setUuid(value.getFileInfo().getUuid());
        vo.setObjectType(value.getFileInfo().getType());
        vo.setRole(value.getRole());

        return vo;
    }
}
