package com.obsalio.callbacks;

/** Stand-in for the Obsalio SDK's answer to registering a push provider. */
public interface NMProviderRegistrationCallback {
    void onSuccess();

    void onFailure(String error);

    /** The provider was chosen again after another one had been in use. */
    void onSuccessBySwitch();
}
