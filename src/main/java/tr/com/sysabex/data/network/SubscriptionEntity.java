/*
 * Pairs a SubscriptionPlanEntity with a license count, both nullable and exposed only through
 * getters, with value-based equals, hashCode and toString.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class SubscriptionEntity {
    public static final int $stable = 8;

    private SubscriptionPlanEntity subscriptionPlan;

    private Integer numberOfLicense;

    public final Integer getNumberOfLicense() {
        return this.numberOfLicense;
    }

    public final SubscriptionPlanEntity getSubscriptionPlan() {
        return this.subscriptionPlan;
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal, so two entities with no plan and no count
     * compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscriptionEntity)) {
            return false;
        }
        SubscriptionEntity subscriptionEntity = (SubscriptionEntity) obj;
        return Intrinsics.areEqual(this.subscriptionPlan, subscriptionEntity.subscriptionPlan) && Intrinsics.areEqual(this.numberOfLicense, subscriptionEntity.numberOfLicense);
    }

    /**
     * The plan hash times 31, plus the count hash, with null as 0. For example, no plan and 5
     * licenses gives 0 * 31 + 5 = 5, so equal entities always hash alike.
     */
    @Override
    public int hashCode() {
        SubscriptionPlanEntity subscriptionPlanEntity = this.subscriptionPlan;
        int iHashCode = (subscriptionPlanEntity == null ? 0 : subscriptionPlanEntity.hashCode()) * 31;
        Integer num = this.numberOfLicense;
        return iHashCode + (num != null ? num.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SubscriptionEntity(subscriptionPlan=" + this.subscriptionPlan + ", numberOfLicense=" + this.numberOfLicense + ")";
    }
}
