/*
 * Builds a RoleSubjectEntity from a SuggestedContactItemVo using only the contact's id and share
 * type.
 */
package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.network.RoleSubjectEntity;
import tr.com.sysabex.data.ui.SuggestedContactItemVo;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class SuggestedContactItemVoToRoleSubjectEntityConverter extends SimpleConverter<SuggestedContactItemVo, RoleSubjectEntity> {

    public SuggestedContactItemVoToRoleSubjectEntityConverter() {
        super(SuggestedContactItemVo.class, RoleSubjectEntity.class);
    }

    @Override
    public RoleSubjectEntity convert(SuggestedContactItemVo value) {
        Intrinsics.checkNotNullParameter(value, "value");

        // The first and third constructor arguments are null, so the contact's name and email are
        // not carried over; the id goes second and the share type fourth.
        return new RoleSubjectEntity(null, value.getId(), null, value.getShareType());
    }
}
