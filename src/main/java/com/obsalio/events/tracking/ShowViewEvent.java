/*
 * A tracking event reported under the code n:shv whose single payload is a code string, written by
 * Gson under the key ea.
 */
package com.obsalio.events.tracking;

import com.obsalio.ObsalioEvent;

import unnamed.Intrinsics;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public final class ShowViewEvent extends ObsalioEvent {
    @SerializedName("ea")
    @Expose
    private String code;

    public final void setCode(String code) {
        Intrinsics.g(code, "code");
        this.code = code;
    }

    @Override
    protected String eventCode() {
        return "n:shv";
    }
}
