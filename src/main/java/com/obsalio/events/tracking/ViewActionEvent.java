/*
 * A tracking event reported under the code n:va that carries a code string under the Gson key ea
 * and an action type under ed.
 */
package com.obsalio.events.tracking;

import com.obsalio.ObsalioEvent;

import unnamed.Intrinsics;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public final class ViewActionEvent extends ObsalioEvent {
    @SerializedName("ea")
    @Expose
    private String code;
    @SerializedName("ed")
    @Expose
    private Integer actionType;

    public final void setActionType(ViewActionType actionType) {
        Intrinsics.g(actionType, "actionType");
        // Only the enum's integer value is stored, so the field is written as a number and not as
        // an enum name.
        this.actionType = actionType.getValue();
    }

    public final void setCode(String code) {
        Intrinsics.g(code, "code");
        this.code = code;
    }


    @Override
    protected String eventCode() {
        return "n:va";
    }
}
