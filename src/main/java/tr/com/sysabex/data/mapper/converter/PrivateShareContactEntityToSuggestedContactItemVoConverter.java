/*
 * Turns a PrivateShareContactEntity into a SuggestedContactItemVo, passing the identifier, email
 * and type through and cleaning up the name.
 */
package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.network.PrivateShareContactEntity;
import tr.com.sysabex.data.ui.SuggestedContactItemVo;

import unnamed.Intrinsics;
import unnamed.StringUtils;

@StabilityInferred(parameters = 1)
public final class PrivateShareContactEntityToSuggestedContactItemVoConverter
        extends SimpleConverter<PrivateShareContactEntity, SuggestedContactItemVo> {

    public PrivateShareContactEntityToSuggestedContactItemVoConverter() {
        super(PrivateShareContactEntity.class, SuggestedContactItemVo.class);
    }

    @Override
    public SuggestedContactItemVo convert(PrivateShareContactEntity value) {
        Intrinsics.checkNotNullParameter(value, "value");

        return new SuggestedContactItemVo(
                value.getIdentifier(),
                value.getName() != null ? StringUtils.trim(value.getName()).toString() : null,
                value.getEmail(),
                value.getType()
        );
    }
}
