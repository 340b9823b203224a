/*
 * Builds a ProfileVo from an AccountInfoEntity by copying name, surname, email and profile photo,
 * in that constructor order. The no-argument constructor fixes the source and target classes
 * reported through SimpleConverter.
 */
package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.network.AccountInfoEntity;
import tr.com.sysabex.data.ui.ProfileVo;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class AccountInfoEntityToProfileVoConverter extends SimpleConverter<AccountInfoEntity, ProfileVo> {
    public AccountInfoEntityToProfileVoConverter() {
        super(AccountInfoEntity.class, ProfileVo.class);
    }

    @Override
    public ProfileVo convert(AccountInfoEntity value) {
        Intrinsics.checkNotNullParameter(value, "value");
        String name = value.getName();
        String surname = value.getSurname();
        String email = value.getEmail();
        // Fields pass through unchanged, so any null from the entity reaches the ProfileVo as is.
        return new ProfileVo(name, surname, email, value.getProfilePhoto());
    }
}
