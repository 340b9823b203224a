/*
 * Read-only display data for one private share entry: ACL id, recipient email, created and
 * expiration date text, access counts, a password flag and the link. All fields are final and set
 * once by the constructor. The three methods that take a Context resolve app string, plural or
 * color resources, so the text they return depends on the Context's resources.
 */
package tr.com.sysabex.data.ui;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.content.ContextCompat;

import com.sysabex.lifebox.business.R;

import tr.com.sysabex.util.android.databinding.BaseBindableObservable;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class SharedLinkItemPrivateShareVo extends BaseBindableObservable {
    public static final int $stable = 0;
    private final long aclId;
    private final String email;
    private final String createdDateText;
    private final String expirationDateText;
    private final int accessedCount;
    /**
     * Nullable; when null, getAccessCountText shows only the accessed count and no upper bound.
     */
    private final Integer maxAccessCount;
    private final boolean passwordRequired;
    private final String link;

    public SharedLinkItemPrivateShareVo(long aclId, String email, String createdDateText, String expirationDateText, int accessedCount, Integer maxAccessCount, boolean passwordRequired, String link) {
        // expirationDateText and link are not passed to Intrinsics.checkNotNullParameter; the getters below treat a null
        // expiration as having no limit.
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(createdDateText, "createdDateText");
        this.aclId = aclId;
        this.email = email;
        this.createdDateText = createdDateText;
        this.expirationDateText = expirationDateText;
        this.accessedCount = accessedCount;
        this.maxAccessCount = maxAccessCount;
        this.passwordRequired = passwordRequired;
        this.link = link;
    }

    public final long getAclId() {
        return this.aclId;
    }

    public final String getCreatedDateText() {
        return this.createdDateText;
    }

    public final String getLink() {
        return this.link;
    }

    public final boolean isPasswordRequired() {
        return this.passwordRequired;
    }

    /**
     * Returns the stored text when present; a null expiration falls back to the no-duration string
     * resource.
     */
    public final String getExpirationText(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String expirationDateText = this.expirationDateText;
        if (expirationDateText != null) {
            return expirationDateText;
        }
        String noDurationText = context.getString(R.string.business_app_new_share_design_first_opening_page_share_link_duration_no_duration);
        Intrinsics.checkNotNullExpressionValue(noDurationText, "getString(...)");
        return noDurationText;
    }

    public final String getAccessCountText(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Integer maxAccessCount = this.maxAccessCount;
        // With accessedCount 3 and maxAccessCount 10 the result is "3/10". With maxAccessCount
        // null it is the plural resource, with its form chosen by quantity 3 and 3 as its format
        // argument.
        if (maxAccessCount == null) {
            Resources resources = context.getResources();
            int pluralsId = R.plurals.business_app_new_share_design_first_opening_page_share_link_accessed_value;
            int accessedCount = this.accessedCount;
            // accessedCount is used twice: as the quantity that picks the plural form, and boxed
            // as the value filled into the string.
            String quantityString = resources.getQuantityString(pluralsId, accessedCount, Integer.valueOf(accessedCount));
            Intrinsics.checkNotNull(quantityString);
            return quantityString;
        }
        return this.accessedCount + "/" + maxAccessCount;
    }

    public final int getCopyLinkColor(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Resolves the same color resource whatever this instance holds.
        return ContextCompat.getColor(context, R.color.copy_link);
    }

    public final String getEmail() {
        return this.email;
    }
}
