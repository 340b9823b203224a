/*
 * Fills a SettingInfoVo from an AccountInfoEntity. The contact fields are copied one by one, the
 * avatar comes from the entity's url, and two admin visibility flags are derived from the entity's
 * list of client operation names.
 */
package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Collection;

import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.network.AccountInfoEntity;
import tr.com.sysabex.data.ui.SettingInfoVo;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class AccountInfoEntityToSettingInfoVoConverter extends SimpleConverter<AccountInfoEntity, SettingInfoVo> {
    public AccountInfoEntityToSettingInfoVoConverter() {
        super(AccountInfoEntity.class, SettingInfoVo.class);
    }

    @Override
    public SettingInfoVo convert(AccountInfoEntity value) {
        Intrinsics.checkNotNullParameter(value, "value");
        SettingInfoVo settingInfoVo = new SettingInfoVo();
        settingInfoVo.setName(value.getName());
        settingInfoVo.setSurname(value.getSurname());
        settingInfoVo.setEmail(value.getEmail());
        settingInfoVo.setPhoneNumber(value.getPhoneNumber());
        settingInfoVo.setAvatar(value.getUrl());
        // A null or empty operation list hides both admin areas; otherwise the flags depend on
        // which names the list contains.
        Collection clientOperations = (Collection) value.getClientOperations();
        if (clientOperations == null || clientOperations.isEmpty()) {
            settingInfoVo.setAdminSettingsVisible(false);
            settingInfoVo.setAdminActionsVisible(false);
        } else {
            settingInfoVo.setAdminSettingsVisible(value.getClientOperations().contains("COMPANY_SETTINGS"));
            // Admin actions need both names: a list holding USERS and GROUPS shows them, while
            // USERS alone leaves them hidden. COMPANY_SETTINGS alone turns on only the settings
            // flag.
            settingInfoVo.setAdminActionsVisible(value.getClientOperations().contains("USERS") && value.getClientOperations().contains("GROUPS"));
        }
        return settingInfoVo;
    }
}
