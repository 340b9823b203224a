/*
 * Immutable data for one subscription plan card. The constructor stores the name, quota texts,
 * licence count, role type, authority types and period. It also derives the background and text
 * colour resources from the role type at once, so an unknown role fails when the object is built.
 * getAuthorityTexts keeps only the authority types that AuthorityTypeRegistry allows and formats
 * each one into display text. equals, hashCode and toString cover every constructor argument but
 * not the derived colours, which follow from the role type.
 */
package tr.com.sysabex.data.ui;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

import com.sysabex.lifebox.business.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AuthorityTextFormatter;
import unnamed.AuthorityTypeRegistry;
import unnamed.CollectionsKt;
import unnamed.Intrinsics;

@StabilityInferred(parameters = 0)
public final class SubscriptionPlanItemVo {
    @NonNull
    private final String name;
    @NonNull
    private final String totalQuotaText;
    /**
     * Read only in the texts of quota-bearing authority types and in equals, hashCode and
     * toString; it has no getter.
     */
    @NonNull
    private final String quotaPerUserText;
    private final int licenceCount;
    private final int backgroundColor;
    private final int textColor;
    @NonNull
    private final List<String> authorityTypes;
    private final int period;
    private final int subscriptionRoleType;

    public SubscriptionPlanItemVo(@NonNull String name, @NonNull String totalQuotaText,
                                  @NonNull String quotaPerUserText, int licenceCount, int subscriptionRoleType, List authorityTypes, int period) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(totalQuotaText, "totalQuotaText");
        Intrinsics.checkNotNullParameter(quotaPerUserText, "quotaPerUserText");
        Intrinsics.checkNotNullParameter(authorityTypes, "authorityTypes");

        this.name = name;
        this.totalQuotaText = totalQuotaText;
        this.quotaPerUserText = quotaPerUserText;
        this.licenceCount = licenceCount;
        this.subscriptionRoleType = subscriptionRoleType;
        // Stored as passed, and getAuthorityTexts filters it again on every call.
        this.authorityTypes = authorityTypes;
        this.period = period;

        // Throws IllegalArgumentException for any role type other than 0, 1 or 2.
        this.backgroundColor = getColorResForRoleType(this.subscriptionRoleType);
        // Role 0 gets the premium text colour and roles 1 or 2 the normal one; any other value has
        // already thrown on the line above.
        this.textColor = this.subscriptionRoleType == 0 ? R.color.subscription_plan_item_text_premium : R.color.subscription_plan_item_text;
    }

    @ColorRes
    public final int getBackgroundColor() {
        return backgroundColor;
    }

    @NonNull
    public final List<String> getAuthorityTexts(@NonNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        List<String> filteredTypes = new ArrayList<>();

        // Keeps input order and duplicates, and drops types the registry does not allow.
        for (String authorityType : this.authorityTypes) {
            if (AuthorityTypeRegistry.INSTANCE.getAllowedAuthorities().contains(authorityType)) {
                filteredTypes.add(authorityType);
            }
        }

        // One text is produced per allowed type, so the output size equals the filtered list's
        // size.
        List<String> texts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filteredTypes, 10));

        for (String authorityType : filteredTypes) {
            String text;
            switch (authorityType) {
                // these features show the per-user quota in their text
                case "CORP_STD_FEATURE_1":
                case "CORP_PRM_FEATURE_2":
                    text = AuthorityTextFormatter.formatWithQuota(context, authorityType, quotaPerUserText);
                    break;
                case "CORP_STD_FEATURE_2":
                case "CORP_STD_FEATURE_3":
                case "CORP_PRM_FEATURE_1":
                case "CORP_PRM_FEATURE_3":
                    text = AuthorityTextFormatter.format(context, authorityType);
                    break;
                default:
                    // Any allowed type not listed here throws, so the registry's allowed set must
                    // stay within these six names.
                    throw new IllegalArgumentException("Unknown Authority type: " + authorityType);
            }
            texts.add(text);
        }

        return texts;
    }

    public final int getLicenceCount() {
        return licenceCount;
    }

    @NonNull
    public final String getName() {
        return name;
    }

    public final int getPeriod() {
        return period;
    }

    @ColorRes
    public final int getTextColor() {
        return textColor;
    }

    @NonNull
    public final String getTotalQuotaText() {
        return totalQuotaText;
    }

    /**
     * Maps role 0, 1 and 2 to the premium, standard and basic background colours.
     */
    private int getColorResForRoleType(int subscriptionRoleType) {
        switch(subscriptionRoleType) {
            case 0:
                return R.color.subscription_plan_item_background_premium;

            case 1:
                return R.color.subscription_plan_item_background_standard;

            case 2:
                return R.color.subscription_plan_item_background_basic;

            default:
                throw (new IllegalArgumentException("Unknown role type: " + subscriptionRoleType));
        }
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof SubscriptionPlanItemVo)) return false;

        SubscriptionPlanItemVo it = (SubscriptionPlanItemVo) other;

        // Compares the seven constructor fields; backgroundColor and textColor are left out
        // because the role type already decides them.
        if (!this.name.equals(it.name)) return false;
        if (!this.totalQuotaText.equals(it.totalQuotaText)) return false;
        if (!this.quotaPerUserText.equals(it.quotaPerUserText)) return false;
        if (this.licenceCount != it.licenceCount) return false;
        if (this.subscriptionRoleType != it.subscriptionRoleType) return false;
        if (!this.authorityTypes.equals(it.authorityTypes)) return false;
        if (this.period != it.period) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same seven fields that equals compares, multiplying by 31 at each step; for
        // example, with licenceCount 5 the running value r becomes r * 31 + 5.
        int result = this.name.hashCode();

        result = result * 31 + this.totalQuotaText.hashCode();
        result = result * 31 + this.quotaPerUserText.hashCode();
        result = result * 31 + this.licenceCount;
        result = result * 31 + this.subscriptionRoleType;
        result = result * 31 + this.authorityTypes.hashCode();
        result = result * 31 + this.period;

        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "SubscriptionPlanItemVo(name=" + this.name + ", totalQuotaText=" + this.totalQuotaText
                + ", quotaPerUserText=" + this.quotaPerUserText + ", licenceCount=" + this.licenceCount
                + ", subscriptionRoleType=" + this.subscriptionRoleType + ", authorityTypes=" + this.authorityTypes +
        ", period=" + this.period + ")";
    }
}
