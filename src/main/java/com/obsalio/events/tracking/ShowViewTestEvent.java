/*
 * A tracking event reported under the code n:shvt whose single payload is a path string, written
 * by Gson under the key eb.
 */
package com.obsalio.events.tracking;

import com.obsalio.ObsalioEvent;

import unnamed.Intrinsics;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public final class ShowViewTestEvent extends ObsalioEvent {
    @SerializedName("eb")
    @Expose
    private String path;

    public final void setPath(String path) {
        Intrinsics.g(path, "path");
        this.path = path;
    }

    @Override
    protected String eventCode() {
        return "n:shvt";
    }
}
