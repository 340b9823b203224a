package com.obsalio;

import com.obsalio.data.NMCouponDetail;

import java.util.List;

import unnamed.KeyName;
import unnamed.SerializeFlag;

public final class ResponseFetchCoupons extends ResponseBase {
    @KeyName("cps")
    @SerializeFlag
    private List<NMCouponDetail> coupons;

    /**
     * Null when the response carries no "cps" field.
     */
    public final List<NMCouponDetail> getCoupons() {
        return coupons;
    }
}
