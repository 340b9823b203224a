/*
 * One configured action to track. Its 'pt' path is compared with the activity|fragment|resource
 * string that trackViewAction builds, and its 'sc' short code is sent on a match.
 */
package com.obsalio;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public final class TrackedAction extends BaseModel {
    @SerializedName("pt")
    @Expose
    private String path;

    @SerializedName("sc")
    @Expose
    private String shortCode;

    /**
     * Read from 'at', but trackViewAction matches on the path alone.
     */
    @SerializedName("at")
    @Expose
    private Integer actionType;

    public final Integer getActionType() {
        return actionType;
    }

    public final String getPath() {
        return path;
    }

    public final String getShortCode() {
        return shortCode;
    }
}
