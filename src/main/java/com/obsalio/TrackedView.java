package com.obsalio;

import unnamed.KeyName;
import unnamed.SerializeFlag;

/**
 * Matched by AutoTracking.trackView on the exact path; the short code is sent instead of the path.
 */
public final class TrackedView extends BaseModel {
    @KeyName("pt")
    @SerializeFlag
    private String path;

    @KeyName("sc")
    @SerializeFlag
    private String shortCode;

    public final String getPath() {
        return path;
    }

    public final String getShortCode() {
        return shortCode;
    }
}
