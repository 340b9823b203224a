/*
 * One configured screen to track. trackView matches its 'pt' path exactly against the given view
 * path and sends its 'sc' short code.
 */
package com.obsalio;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public final class TrackedView extends BaseModel {
    @SerializedName("pt")
    @Expose
    private String path;

    @SerializedName("sc")
    @Expose
    private String shortCode;

    public final String getPath() {
        return path;
    }

    public final String getShortCode() {
        return shortCode;
    }
}
