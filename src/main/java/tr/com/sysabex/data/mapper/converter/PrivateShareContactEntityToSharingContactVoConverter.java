/*
 * Copies a PrivateShareContactEntity directly into a SharingContactInfoVo, one field for one, with
 * no defaults, trimming or null handling.
 */
package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.network.PrivateShareContactEntity;
import tr.com.sysabex.data.ui.SharingContactInfoVo;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class PrivateShareContactEntityToSharingContactVoConverter extends SimpleConverter<PrivateShareContactEntity, SharingContactInfoVo> {

    public PrivateShareContactEntityToSharingContactVoConverter() {
        super(PrivateShareContactEntity.class, SharingContactInfoVo.class);
    }

    @Override
    public SharingContactInfoVo convert(PrivateShareContactEntity value) {
        Intrinsics.checkNotNullParameter(value, "value");

        // The arguments go in the order email, identifier, name, type, which differs from the
        // suggested contact converter, where the identifier comes first.
        return new SharingContactInfoVo(
                value.getEmail(),
                value.getIdentifier(),
                value.getName(),
                value.getType()
        );
    }
}
