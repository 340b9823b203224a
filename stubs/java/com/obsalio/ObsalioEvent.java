package com.obsalio;

/** Stand-in for the Obsalio SDK's event base: an event names itself by its code. */
public abstract class ObsalioEvent {
    protected abstract String eventCode();
}
