package com.obsalio;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * Sends the user's e-mail subscription choice as the "allowed" field.
 */
public final class RequestEmailOptInSet extends RequestBase {
    @Expose
    @SerializedName("allowed")
    private boolean allowed;

    /**
     * Constructor for an instance of {@code RequestEmailOptInSet}
     *
     * @param allowed whether the user allows e-mail subscription or not
     */
    public RequestEmailOptInSet(boolean allowed) {
        super(3);
        this.allowed = allowed;
    }

    public final boolean getAllowed() {
        return this.allowed;
    }

    /**
     * Changes the value that is serialized if called before the request is sent.
     */
    public final void setAllowed(boolean allowed) {
        this.allowed = allowed;
    }

    @Override
    protected String path() {
        return "/user/setEmailSubscribeSdk";
    }

    @Override
    public Class<? extends ResponseBase> getResponseClass() {
        return ResponseCategoryOptInList.class;
    }
}
