/*
 * Maps a plan authority type to its string resource and formats that string, with or without the
 * per-user quota as its format argument.
 */
package unnamed;

import android.content.Context;

import com.sysabex.lifebox.business.R;

/** The line a plan feature gets in the subscription list; the quota features name the per-user quota. */
public final class AuthorityTextFormatter {
    private AuthorityTextFormatter() {
    }

    public static String format(Context context, String authorityType) {
        return context.getString(textOf(authorityType));
    }

    /**
     * quotaPerUser fills the string's placeholder; a type whose string has no placeholder still
     * works, since surplus format arguments are ignored.
     */
    public static String formatWithQuota(Context context, String authorityType, String quotaPerUser) {
        return context.getString(textOf(authorityType), quotaPerUser);
    }

    /**
     * The two quota features share one string. The six cases match AuthorityTypeRegistry's allowed
     * set, and any other type, including an empty one, throws IllegalArgumentException.
     */
    private static int textOf(String authorityType) {
        switch (authorityType) {
            case "CORP_STD_FEATURE_1":
            case "CORP_PRM_FEATURE_2":
                return R.string.business_app_subscription_feature_quota_per_user;
            case "CORP_STD_FEATURE_2":
                return R.string.business_app_subscription_feature_sharing;
            case "CORP_STD_FEATURE_3":
                return R.string.business_app_subscription_feature_versions;
            case "CORP_PRM_FEATURE_1":
                return R.string.business_app_subscription_feature_all_standard;
            case "CORP_PRM_FEATURE_3":
                return R.string.business_app_subscription_feature_roles;
            default:
                throw new IllegalArgumentException("Unknown Authority type: " + authorityType);
        }
    }
}
