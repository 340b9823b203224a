package com.obsalio.events.tracking;

/** Stand-in for the Obsalio SDK's view action kinds, sent by their number. */
public enum ViewActionType {
    ;

    private final int value;

    ViewActionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
