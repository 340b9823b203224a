package com.obsalio;

import java.util.List;

/**
 * Stand-in for the Obsalio SDK's app config. No config can be fetched here: the device is no test
 * device and no views or actions are chosen for tracking.
 */
public class AppConfig {
    public boolean isTestDevice() {
        return false;
    }

    public List<TrackedView> getTrackedViews() {
        return null;
    }

    public List<TrackedAction> getTrackedActions() {
        return null;
    }
}
