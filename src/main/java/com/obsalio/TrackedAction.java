package com.obsalio;

import unnamed.KeyName;
import unnamed.SerializeFlag;

/**
 * Matched by AutoTracking.trackViewAction on the exact composed path "pt"; only the short code
 * "sc" is sent.
 */
public final class TrackedAction extends BaseModel {
    @KeyName("pt")
    @SerializeFlag
    private String path;

    @KeyName("sc")
    @SerializeFlag
    private String shortCode;

    @KeyName("at")
    @SerializeFlag
    private Integer actionType;

    /**
     * AutoTracking does not consult this when matching.
     */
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
