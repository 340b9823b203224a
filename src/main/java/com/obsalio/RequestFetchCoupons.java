package com.obsalio;

import unnamed.KeyName;
import unnamed.SerializeFlag;

public final class RequestFetchCoupons extends RequestBase {
    @KeyName("page")
    @SerializeFlag
    private final int page;

    @KeyName("max")
    @SerializeFlag
    private final int max;

    /**
     * pageNumber is sent as "page" and itemPerPage as "max"; neither is range-checked here.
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
