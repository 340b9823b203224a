/*
 * Builds an AdminUserItemVo from an AdminUserEntity. It combines first and last name into one
 * display string and passes the account uuid and email through.
 */
package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Arrays;

import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.network.AdminUserEntity;
import tr.com.sysabex.data.ui.AdminUserItemVo;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class AdminUserEntityToAdminUserItemVoConverter extends SimpleConverter<AdminUserEntity, AdminUserItemVo> {
    public AdminUserEntityToAdminUserItemVoConverter() {
        super(AdminUserEntity.class, AdminUserItemVo.class);
    }

    @Override
    public AdminUserItemVo convert(AdminUserEntity value) {
        Intrinsics.checkNotNullParameter(value, "value");
        String name = value.getName();
        // A null name or surname becomes an empty string, so the formatted result never contains
        // the text null.
        String nullabilityAssert = "";
        if (name == null) {
            name = "";
        }
        String surname = value.getSurname();
        if (surname != null) {
            nullabilityAssert = surname;
        }
        // The result always keeps the single space: name Ada with no surname gives "Ada ", and
        // both missing gives " ".
        String nameAndSurname = String.format("%s %s", Arrays.copyOf(new Object[]{name, nullabilityAssert}, 2));
        Intrinsics.checkNotNullExpressionValue(nameAndSurname, "format(...)");
        String userAccountUuid = value.getUserAccountUuid();
        // Unlike the name parts, the account uuid and email get no fallback; each goes through a
        // non-null check before use.
        Intrinsics.checkNotNull(userAccountUuid);
        String email = value.getEmail();
        Intrinsics.checkNotNull(email);
        return new AdminUserItemVo(userAccountUuid, email, nameAndSurname);
    }
}
