package com.obsalio;

import okhttp3.logging.HttpLoggingInterceptor;

import unnamed.Intrinsics;

/**
 * Forwards OkHttp logging interceptor lines to the SDK logger at info level.
 */
public final class NMHttpLogger implements HttpLoggingInterceptor.Logger {
    private final ObsalioLogger logger = NMSDKModule.getLogger();

    /**
     * @return whether the SDK logs or not the network traffic.
     */
    public final boolean isLoggingEnabled() {
        return logger.loggingEnabled();
    }

    /** {@inheritDoc} */
    @Override
    public void log(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        logger.i(message);
    }
}
