/*
 * Request for one page of coupons. It sends the page and max values to /coupon/fetch and decodes
 * the reply as ResponseFetchCoupons.
 */
package com.obsalio;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public final class RequestFetchCoupons extends RequestBase {
    @SerializedName("page")
    @Expose
    private final int page;

    @SerializedName("max")
    @Expose
    private final int max;

    /**
     * Both values are stored without any range check and reach the server as 'page' and 'max'.
     */
    public RequestFetchCoupons(int pageNumber, int itemPerPage) {
        super(3);
        this.page = pageNumber;
        this.max = itemPerPage;
    }

    public final int getMax() {
        return max;
    }

    public final int getPage() {
        return page;
    }

    @Override
    protected String path() {
        return "/coupon/fetch";
    }

    @Override
    public Class<? extends ResponseBase> getResponseClass() {
        return ResponseFetchCoupons.class;
    }
}
