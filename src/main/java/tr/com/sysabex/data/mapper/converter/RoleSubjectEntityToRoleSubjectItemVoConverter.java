/*
 * Creates a RoleSubjectItemVo from a RoleSubjectEntity, choosing one display text for the subject.
 */
package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.network.RoleSubjectEntity;
import tr.com.sysabex.data.ui.RoleSubjectItemVo;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class RoleSubjectEntityToRoleSubjectItemVoConverter extends SimpleConverter<RoleSubjectEntity, RoleSubjectItemVo> {

    public RoleSubjectEntityToRoleSubjectItemVoConverter() {
        super(RoleSubjectEntity.class, RoleSubjectItemVo.class);
    }

    @Override
    public RoleSubjectItemVo convert(RoleSubjectEntity value) {
        Intrinsics.checkNotNullParameter(value, "value");

        // The text is the name when it is present, otherwise the email, and an empty string when
        // both are null. The identifier and type pass through unchanged.
        return new RoleSubjectItemVo(value.getIdentifier(), value.getName() != null ? value.getName() : value.getEmail() != null ? value.getEmail() : "", value.getType());
    }
}
