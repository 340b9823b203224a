/*
 * Function1 that copies used bytes, total bytes and the unlimited-storage flag from an
 * AccountQuotaInfoEntity into the ProfileVo it was built with. It mutates that ProfileVo in place
 * and returns the same instance.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.network.AccountQuotaInfoEntity;
import tr.com.sysabex.data.ui.BaseUsageVo;
import tr.com.sysabex.data.ui.ProfileVo;

final class QuotaMapper extends Lambda implements Function1 {

    final ProfileVo profile;

    QuotaMapper(ProfileVo profile) {
        super(1);
        this.profile = profile;
    }

    public final ProfileVo applyQuota(AccountQuotaInfoEntity quotaInfo) {
        profile.setUsedBytes(quotaInfo.getUsageInBytes());
        profile.setTotalBytes(quotaInfo.getStorageInBytes());
        BaseUsageVo baseUsage = profile;
        Boolean unlimited = quotaInfo.getUnlimitedStorage();
        // A null unlimited flag becomes false, so the ProfileVo always receives a concrete value.
        baseUsage.setUnlimitedStorage(unlimited != null ? unlimited : false);
        return profile;
    }

    public Object invoke(Object p1) {
        return applyQuota((AccountQuotaInfoEntity) p1);
    }
}
