/*
 * Turns three account usage figures into a fixed list of three display items, each pairing a label
 * resource, a text value and an icon resource. Both counts are converted with String.valueOf,
 * while the usage text is passed through unchanged. The list is built once in the constructor and
 * only read afterward.
 */
package tr.com.sysabex.data.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import com.sysabex.lifebox.business.R;

import java.util.List;

import unnamed.CollectionsKt;
import unnamed.Intrinsics;

@StabilityInferred(parameters = 0)
public final class AccountUsageVo {
    public static final int $stable = 8;

    private final List<UsageItemVo> usageItems;

    public AccountUsageVo(long totalUsers, long totalFiles, String usage) {
        Intrinsics.checkNotNullParameter(usage, "usage");
        // The list keeps this order: total users, then total files, then total file size.
        this.usageItems = CollectionsKt.listOf(new UsageItemVo[]{new UsageItemVo(R.string.business_app_admin_actions_user_total_users, String.valueOf(totalUsers), R.drawable.ic_usage_total_users), new UsageItemVo(R.string.business_app_admin_actions_user_total_files, String.valueOf(totalFiles), R.drawable.ic_usage_total_files), new UsageItemVo(R.string.business_app_admin_actions_user_total_file_size, usage, R.drawable.ic_usage_total_size)});
    }

    public final List<UsageItemVo> getUsageItems() {
        return this.usageItems;
    }
}
