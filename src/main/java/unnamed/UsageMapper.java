/*
 * A Kotlin-style function object that turns an account quota entity into a BaseUsageVo, copying
 * the used bytes, the total bytes and the unlimited-storage flag.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.network.AccountQuotaInfoEntity;
import tr.com.sysabex.data.ui.BaseUsageVo;

final class UsageMapper extends Lambda implements Function1 {

    /**
     * A single shared instance with no state; UsageViewController passes it to Single.map.
     */
    public static final UsageMapper INSTANCE = new UsageMapper();

    UsageMapper() {
        super(1);
    }

    public final BaseUsageVo map(AccountQuotaInfoEntity accountQuotaInfoEntity) {
        BaseUsageVo usageVo = new BaseUsageVo();

        usageVo.setUsedBytes(accountQuotaInfoEntity.getUsageInBytes());
        usageVo.setTotalBytes(accountQuotaInfoEntity.getStorageInBytes());

        Boolean unlimitedStorage = accountQuotaInfoEntity.getUnlimitedStorage();

        // A null unlimited-storage flag becomes false, and only Boolean true becomes true.
        usageVo.setUnlimitedStorage(unlimitedStorage != null && unlimitedStorage);

        return usageVo;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {

        return map((AccountQuotaInfoEntity) obj);
    }
}
