/*
 * Maps a server user to a user-list row from its uuid, name and email.
 */
package tr.com.sysabex.data.mapper.converter;

import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.network.UserEntity;
import tr.com.sysabex.data.ui.UserItemVo;

import unnamed.Intrinsics;

public final class UserEntityToUserItemVoConverter extends SimpleConverter<UserEntity, UserItemVo> {
    public UserEntityToUserItemVoConverter() {
        super(UserEntity.class, UserItemVo.class);
    }

    @Override
    public UserItemVo convert(UserEntity value) {
        Intrinsics.checkNotNullParameter(value, "value");
        String name = value.getName();
        // Only the name is defaulted; the uuid and email go in exactly as the entity returns them.
        return new UserItemVo(value.getUuid(), name == null ? "" : name, value.getEmail());
    }
}
