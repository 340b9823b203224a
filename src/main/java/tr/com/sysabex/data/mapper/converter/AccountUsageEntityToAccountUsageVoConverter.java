/*
 * Maps an AccountUsageEntity to an AccountUsageVo by passing the total active user count, the file
 * count and the usage, in that order, to the AccountUsageVo constructor.
 */
package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.network.AccountUsageEntity;
import tr.com.sysabex.data.ui.AccountUsageVo;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class AccountUsageEntityToAccountUsageVoConverter extends SimpleConverter<AccountUsageEntity, AccountUsageVo> {
    public AccountUsageEntityToAccountUsageVoConverter() {
        super(AccountUsageEntity.class, AccountUsageVo.class);
    }

    @Override
    public AccountUsageVo convert(AccountUsageEntity value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // No values are scaled or checked; they are copied as given.
        return new AccountUsageVo(value.getTotalActiveUserCount(), value.getFileCount(), value.getUsage());
    }
}
