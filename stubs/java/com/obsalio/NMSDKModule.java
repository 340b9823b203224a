package com.obsalio;

/** Stand-in for the Obsalio SDK's module: one sender, state and logger for the SDK's parts. */
public final class NMSDKModule {
    private static final RequestSender requestSender = new RequestSender();
    private static final StateManager stateManager = new StateManager();
    private static final ObsalioLogger logger = new ObsalioLogger();

    private NMSDKModule() {
    }

    public static RequestSender getRequestSender() {
        return requestSender;
    }

    public static StateManager getStateManager() {
        return stateManager;
    }

    public static ObsalioLogger getLogger() {
        return logger;
    }
}
