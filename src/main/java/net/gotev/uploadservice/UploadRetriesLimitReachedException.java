package net.gotev.uploadservice;

import unnamed.Intrinsics;

/**
 * Error during the upload which reached the retry limit.
 */
public final class UploadRetriesLimitReachedException extends Exception {

    private final Exception exception;

    public UploadRetriesLimitReachedException(Exception exception) {
        // Passing the exception to super also makes it the cause, so stack traces show the
        // original failure.
        super(exception);
        Intrinsics.g(exception, "exception");
        this.exception = exception;
    }

    /**
     * @return the wrapped exception
     */
    public final Exception getException() {
        return exception;
    }

}
