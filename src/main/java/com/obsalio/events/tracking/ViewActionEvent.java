package com.obsalio.events.tracking;

import com.obsalio.ObsalioEvent;

import unnamed.Intrinsics;
import unnamed.KeyName;
import unnamed.SerializeFlag;

public final class ViewActionEvent extends ObsalioEvent {
    @KeyName("ea")
    @SerializeFlag
    private String code;
    /**
     * This holds the numeric value of a ViewActionType, not the enum itself.
     */
    @KeyName("ed")
    @SerializeFlag
    private Integer actionType;

    /**
     * Only the enum's integer value is stored, so the serialized "ed" field is numeric.
     */
    public final void setActionType(ViewActionType actionType) {
        Intrinsics.g(actionType, "actionType");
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
