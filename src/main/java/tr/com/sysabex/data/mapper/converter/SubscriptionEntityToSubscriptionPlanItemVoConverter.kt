/*
 * Builds a subscription plan list item from a subscription entity. Total storage is the license
 * count times the per-license quota, and both sizes are formatted with the same AppUtils call. The
 * plan role and billing period become small integer codes.
 */
package tr.com.sysabex.data.mapper.converter

import tr.com.sysabex.data.mapper.SimpleConverter
import tr.com.sysabex.data.network.SubscriptionEntity
import tr.com.sysabex.data.ui.SubscriptionPlanItemVo
import unnamed.AppUtils

class SubscriptionEntityToSubscriptionPlanItemVoConverter :
    SimpleConverter<SubscriptionEntity, SubscriptionPlanItemVo>(SubscriptionEntity::class.java, SubscriptionPlanItemVo::class.java) {

    private companion object {
        const val PLAN_ROLE_NAME_STANDARD = "corp_std"
        const val PLAN_ROLE_NAME_PREMIUM = "corp_prm"

        const val PERIOD_MONTH = "MONTH"
        const val PERIOD_YEAR = "YEAR"
    }

    override fun convert(value: SubscriptionEntity): SubscriptionPlanItemVo {
        // subscriptionPlan is required and a null plan throws here. A missing display name,
        // license count or quota defaults to an empty string, 0 or 0L.
        val subscriptionPlanEntity = value.subscriptionPlan!!
        val name: String = subscriptionPlanEntity.displayName ?: ""
        val numberOfLicense: Int = value.numberOfLicense ?: 0
        val quota = subscriptionPlanEntity.quota ?: 0L
        // The multiplication yields a Long, so 5 licenses with a quota of 1000 bytes give 5000
        // bytes before formatting.
        val totalSize = AppUtils.INSTANCE.formatFileSize(numberOfLicense * quota, 2, true)
        val quotaString = AppUtils.INSTANCE.formatFileSize(quota, 2, true)
        // premium -> 0, standard -> 1, anything else -> 2
        val planRole = when (subscriptionPlanEntity.planRole?.name) {
            PLAN_ROLE_NAME_STANDARD -> 1
            PLAN_ROLE_NAME_PREMIUM -> 0
            else -> 2
        }

        // Every authority must carry an authorityType, or the !! throws. The list keeps the order
        // of authorities.
        val authorityTypes = subscriptionPlanEntity.authorities.map { it.authorityType!! }
        // month -> 0, year -> 1, anything else -> -1
        val period = when (subscriptionPlanEntity.period) {
            PERIOD_MONTH -> 0
            PERIOD_YEAR -> 1
            else -> -1
        }

        return SubscriptionPlanItemVo(
            name,
            totalSize,
            quotaString,
            numberOfLicense,
            planRole,
            authorityTypes,
            period
        )
    }
}
