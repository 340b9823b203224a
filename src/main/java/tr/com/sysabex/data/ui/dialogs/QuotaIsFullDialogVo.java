/*
 * Formats a localized dialog description around an administrator e-mail address that is fixed at
 * construction and rejected if null.
 */
package tr.com.sysabex.data.ui.dialogs;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.sysabex.lifebox.business.R;

import java.util.Arrays;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class QuotaIsFullDialogVo {
    public static final int $stable = 0;
    private final java.lang.String adminEmail;

    public QuotaIsFullDialogVo(java.lang.String adminEmail) {
        super();
        Intrinsics.checkNotNullParameter(adminEmail, "adminEmail");
        this.adminEmail = adminEmail;
    }
    
    /**
     * @param context
     * @return the quota-full description formatted with the admin e-mail
     */
    public final java.lang.String buildDescription(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string = context.getString(R.string.business_app_quota_full_upload_pop_up_description);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // The e-mail is the only format argument and is formatted with the default locale, so a
        // resource with more placeholders would throw.
        String description = String.format(string, Arrays.copyOf(new Object[]{adminEmail}, 1));
        Intrinsics.checkNotNullExpressionValue(description, "format(...)");
        return description;
    }
}
