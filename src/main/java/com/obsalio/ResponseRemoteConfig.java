/*
 * Remote config reply: a map from config key to RemoteConfigEntry, plus optional A/B test ids.
 */
package com.obsalio;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ResponseRemoteConfig extends ResponseBase {
    /**
     * Boxed so that a missing id stays null rather than becoming 0.
     */
    @SerializedName("abTestId")
    @Expose
    private Integer abTestId;
    @SerializedName("abTestOptionId")
    @Expose
    private Integer abTestOptionId;
    /**
     * Starts empty, so a reply without 'data' gives an empty map rather than null.
     */
    @SerializedName("data")
    @Expose
    private final HashMap<String, RemoteConfigEntry> data = new HashMap<>();

    public final Integer getAbTestId() {
        return this.abTestId;
    }

    public final Integer getAbTestOptionId() {
        return this.abTestOptionId;
    }

    /**
     * Returns the live map, so changes made by callers affect this response.
     */
    public final HashMap<String, RemoteConfigEntry> getData() {
        return this.data;
    }
}
