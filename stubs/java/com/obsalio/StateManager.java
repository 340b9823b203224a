package com.obsalio;

/** Stand-in for the Obsalio SDK's state: it holds the app config. */
public class StateManager {
    private final AppConfig appConfig = new AppConfig();

    public AppConfig getAppConfig() {
        return appConfig;
    }
}
