/*
 * A tracking event reported under the code n:vat that carries a path string under the Gson key eb
 * and an action type under ed.
 */
package com.obsalio.events.tracking;

import com.obsalio.ObsalioEvent;

import unnamed.Intrinsics;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public final class ViewActionTestEvent extends ObsalioEvent {
    @SerializedName("eb")
    @Expose
    private String path;
    @SerializedName("ed")
    @Expose
    private Integer actionType;

    public final void setActionType(ViewActionType actionType) {
        Intrinsics.g(actionType, "actionType");
        // Only the enum's integer value is stored, so the field is written as a number and not as
        // an enum name.
        this.actionType = actionType.getValue();
    }

    public final void setPath(String path) {
        Intrinsics.g(path, "path");
        this.path = path;
    }

    @Override
    protected String eventCode() {
        return "n:vat";
    }
}
