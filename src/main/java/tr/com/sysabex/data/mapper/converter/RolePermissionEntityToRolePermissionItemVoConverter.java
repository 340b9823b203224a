/*
 * Maps a RolePermissionEntity to a RolePermissionItemVo, carrying over the name and UUID and
 * always passing false as the third argument.
 */
package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.network.RolePermissionEntity;
import tr.com.sysabex.data.ui.RolePermissionItemVo;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class RolePermissionEntityToRolePermissionItemVoConverter extends SimpleConverter<RolePermissionEntity, RolePermissionItemVo> {
    
    public RolePermissionEntityToRolePermissionItemVoConverter() {
        super(RolePermissionEntity.class, RolePermissionItemVo.class);
    }

    @Override
    public RolePermissionItemVo convert(RolePermissionEntity value) {
        Intrinsics.checkNotNullParameter(value, "value");

        // Note the order: the name comes before the UUID, and the third argument is false whatever
        // the source holds.
        return new RolePermissionItemVo(value.getName(), value.getUuid(), false);
    }
}
