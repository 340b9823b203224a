/*
 * Turns a stored session into an account row made of name, surname and email.
 */
package tr.com.sysabex.data.mapper.converter;

import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.network.UserSessionEntity;
import tr.com.sysabex.data.ui.AccountVo;

import unnamed.Intrinsics;

public final class UserSessionEntityToAccountVoConverter extends SimpleConverter<UserSessionEntity, AccountVo> {
    public UserSessionEntityToAccountVoConverter() {
        super(UserSessionEntity.class, AccountVo.class);
    }

    @Override
    public AccountVo convert(UserSessionEntity value) {
        Intrinsics.checkNotNullParameter(value, "value");
        String email = value.getEmail();
        // Only the email gets a default, "" when null; a null name or surname reaches AccountVo
        // unchanged.
        return new AccountVo(value.getName(), value.getSurname(), email == null ? "" : email);
    }
}
