package com.obsalio;

/** Stand-in for the Obsalio SDK's log event: a key and a message under the code "log". */
public class ObsalioLogEvent extends ObsalioEvent {
    private final String key;
    private final String message;

    public ObsalioLogEvent(String key, String message) {
        this.key = key;
        this.message = message;
    }

    @Override
    public String eventCode() {
        return "log";
    }

    @Override
    public String toString() {
        return key + ": " + message;
    }
}
