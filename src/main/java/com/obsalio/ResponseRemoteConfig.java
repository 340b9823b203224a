package com.obsalio;

import java.util.HashMap;

import unnamed.KeyName;
import unnamed.SerializeFlag;

public class ResponseRemoteConfig extends ResponseBase {
    @KeyName("abTestId")
    @SerializeFlag
    private Integer abTestId;
    @KeyName("abTestOptionId")
    @SerializeFlag
    private Integer abTestOptionId;
    @KeyName("data")
    @SerializeFlag
    private final HashMap<String, RemoteConfigEntry> data = new HashMap<>();

    /**
     * Both A/B test ids are null when the response belongs to no A/B test.
     */
    public final Integer getAbTestId() {
        return this.abTestId;
    }

    public final Integer getAbTestOptionId() {
        return this.abTestOptionId;
    }

    /**
     * Maps config keys to entries; empty before deserialization.
     */
    public final HashMap<String, RemoteConfigEntry> getData() {
        return this.data;
    }
}
