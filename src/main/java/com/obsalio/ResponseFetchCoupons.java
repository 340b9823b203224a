/*
 * Response body for one coupon page, with the coupon list read from the JSON key 'cps'.
 */
package com.obsalio;

import com.obsalio.data.NMCouponDetail;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public final class ResponseFetchCoupons extends ResponseBase {
    @SerializedName("cps")
    @Expose
    private List<NMCouponDetail> coupons;

    /**
     * Null when the reply has no 'cps' field.
     */
    public final List<NMCouponDetail> getCoupons() {
        return coupons;
    }
}
