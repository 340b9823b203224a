/*
 * Request for the remote config. It sends the caller's known version under 'rcv' to
 * /remote-config/get and decodes the reply as ResponseRemoteConfig.
 */
package com.obsalio;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import unnamed.Intrinsics;

public final class RequestRemoteConfig extends RequestBase {
    @SerializedName("rcv")
    @Expose
    private final String remoteConfigVersion;

    public RequestRemoteConfig(String remoteConfigVersion) {
        super(3);
        Intrinsics.checkNotNullParameter(remoteConfigVersion, "remoteConfigVersion");
        this.remoteConfigVersion = remoteConfigVersion;
    }

    @Override
    protected String path() {
        return "/remote-config/get";
    }

    /**
     * Among the requests here, only this one overrides the HTTP method code.
     */
    @Override
    protected int getHttpMethod() {
        return 1;
    }

    @Override
    public Class<? extends ResponseBase> getResponseClass() {
        return ResponseRemoteConfig.class;
    }
}
