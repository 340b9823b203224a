package com.obsalio.events.tracking;

import com.obsalio.ObsalioEvent;

import unnamed.Intrinsics;
import unnamed.KeyName;
import unnamed.SerializeFlag;

public final class ShowViewEvent extends ObsalioEvent {
    /**
     * The field is serialized under key "ea", the same key ViewActionEvent uses for its code.
     */
    @KeyName("ea")
    @SerializeFlag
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
