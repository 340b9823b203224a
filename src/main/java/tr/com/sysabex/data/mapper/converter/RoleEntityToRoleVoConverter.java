/*
 * Converts a RoleEntity into a RoleVo, keeping the UUID, name and default flag as they are. Each
 * nested RolePermissionEntity is mapped to a RolePermissionItemVo through TypeMapper.convertTo,
 * and the results are collected into a list in source order.
 */
package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.mapper.TypeMapper;
import tr.com.sysabex.data.network.RoleEntity;
import tr.com.sysabex.data.network.RolePermissionEntity;
import tr.com.sysabex.data.ui.RolePermissionItemVo;
import tr.com.sysabex.data.ui.RoleVo;

import unnamed.CollectionsKt;
import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class RoleEntityToRoleVoConverter extends SimpleConverter<RoleEntity, RoleVo> {

    public RoleEntityToRoleVoConverter() {
        super(RoleEntity.class, RoleVo.class);
    }

    @Override
    public RoleVo convert(RoleEntity value) {
        Intrinsics.checkNotNullParameter(value, "value");

        Iterable permissionEntities = (Iterable) value.getPermissions();
        // The capacity is only a sizing hint from CollectionsKt.collectionSizeOrDefault with 10
        // as its default argument. It affects allocation, not the resulting list.
        Collection convertedPermissions = new ArrayList(CollectionsKt.collectionSizeOrDefault(permissionEntities, 10));

        // Items are converted one at a time in iteration order, so the output list keeps the
        // source order. An empty permission collection gives an empty list, and an element that is
        // not a RolePermissionEntity throws ClassCastException at the cast.
        for (Object item : permissionEntities) {
            RolePermissionEntity permission = (RolePermissionEntity) item;
            RolePermissionItemVo converted = (RolePermissionItemVo) TypeMapper.convertTo(permission, RolePermissionItemVo.class);
            convertedPermissions.add(converted);
        }
        List permissions = (List) convertedPermissions;

        // The list handed to RoleVo is the ArrayList filled above, passed on without making
        // another copy.
        return new RoleVo(value.getUuid(), value.getName(), permissions, value.isDefault());
    }
}
