/*
 * Describes a subscription plan: display name, period, maximum license count, a list of
 * AuthoritiesEntity, a quota and a PlanRole. The class has no setters, and its getters expose five
 * of the six fields, all but maximumLicenseCount. equals, hashCode and toString all walk the
 * fields in declaration order.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class SubscriptionPlanEntity {
    public static final int $stable = 8;
    private String displayName;
    private String period;
    private Integer maximumLicenseCount;
    private ArrayList<AuthoritiesEntity> authorities;
    private Long quota;
    private PlanRole planRole;

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this entity and
     * in its equals and hashCode.
     */
    public final ArrayList<AuthoritiesEntity> getAuthorities() {
        return this.authorities;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getPeriod() {
        return this.period;
    }

    public final PlanRole getPlanRole() {
        return this.planRole;
    }

    public final Long getQuota() {
        return this.quota;
    }

    /**
     * Compares all six fields, including maximumLicenseCount even though it has no getter; null
     * matches null through Intrinsics.areEqual.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscriptionPlanEntity)) {
            return false;
        }
        SubscriptionPlanEntity subscriptionPlanEntity = (SubscriptionPlanEntity) obj;
        return Intrinsics.areEqual(this.displayName, subscriptionPlanEntity.displayName) && Intrinsics.areEqual(this.period, subscriptionPlanEntity.period) && Intrinsics.areEqual(this.maximumLicenseCount, subscriptionPlanEntity.maximumLicenseCount) && Intrinsics.areEqual(this.authorities, subscriptionPlanEntity.authorities) && Intrinsics.areEqual(this.quota, subscriptionPlanEntity.quota) && Intrinsics.areEqual(this.planRole, subscriptionPlanEntity.planRole);
    }

    /**
     * Folds the fields in declaration order, multiplying by 31 before adding each next field, with
     * null as 0. For example, a null displayName and a period of "M" give (0 + 77) * 31 = 2387
     * before maximumLicenseCount is added.
     */
    @Override
    public int hashCode() {
        String str = this.displayName;
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.period;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        Integer num = this.maximumLicenseCount;
        int iHashCode3 = (((iHashCode2 + (num == null ? 0 : num.hashCode())) * 31) + this.authorities.hashCode()) * 31;
        Long l = this.quota;
        int iHashCode4 = (iHashCode3 + (l == null ? 0 : l.hashCode())) * 31;
        PlanRole planRole = this.planRole;
        return iHashCode4 + (planRole != null ? planRole.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SubscriptionPlanEntity(displayName=" + this.displayName + ", period=" + this.period + ", maximumLicenseCount=" + this.maximumLicenseCount + ", authorities=" + this.authorities + ", quota=" + this.quota + ", planRole=" + this.planRole + ")";
    }
}
