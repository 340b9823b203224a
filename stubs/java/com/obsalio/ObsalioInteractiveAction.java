package com.obsalio;

/** Stand-in for the Obsalio SDK's push button: its id and the data it carries. */
public class ObsalioInteractiveAction {
    private String id;
    private String customJson;

    public String getId() {
        return id;
    }

    public String getCustomJson() {
        return customJson;
    }
}
