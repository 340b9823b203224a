package com.obsalio;

/**
 * Stand-in for the Obsalio SDK's request base. The SDK's server can't be had, so no request is
 * sent; a request only names its path, method and response type.
 */
public abstract class RequestBase {
    protected RequestBase(int channel) {
    }

    protected abstract String path();

    /** 0 is GET, 1 is POST. */
    protected int getHttpMethod() {
        return 0;
    }

    public abstract Class<? extends ResponseBase> getResponseClass();
}
