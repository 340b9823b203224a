package com.obsalio;

/** Stand-in for the Obsalio SDK's module: one sender, state, logger and push handler for its parts. */
public final class NMSDKModule {
    private static final RequestSender requestSender = new RequestSender();
    private static final StateManager stateManager = new StateManager();
    private static final ObsalioLogger logger = new ObsalioLogger();
    private static final PushManager pushManager = new PushManager();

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

    public static PushManager getPushManager() {
        return pushManager;
    }
}
