package tr.com.sysabex.data.mapper.converter;

import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.network.PrivateShareContactEntity;
import tr.com.sysabex.data.ui.SuggestedItemPrivateShareVo;

import unnamed.Intrinsics;
import unnamed.StringUtils;

/**
 * A contact the server suggests for a private share, as a row of the suggestion list that the
 * share screen fills through TypeMapper. New rows start with the row's default role, EDITOR.
 */
public final class SuggestedPeoplePrivateShareEntityToContactDataPrivateShareVoConverter
        extends SimpleConverter<PrivateShareContactEntity, SuggestedItemPrivateShareVo> {

    public SuggestedPeoplePrivateShareEntityToContactDataPrivateShareVoConverter() {
        super(PrivateShareContactEntity.class, SuggestedItemPrivateShareVo.class);
    }

    @Override
    public SuggestedItemPrivateShareVo convert(PrivateShareContactEntity value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return new SuggestedItemPrivateShareVo(
                value.getIdentifier(),
                value.getName() != null ? StringUtils.trim(value.getName()).toString() : null,
                value.getEmail(),
                value.getType(),
                "EDITOR"
        );
    }
}
