/*
 * Exposes each feature switch through a getter only; the class has no setter or constructor that
 * fills the fields.
 */
package tr.com.sysabex.data.network;

/**
 * The account's feature switches from the features endpoint, as the token refresh stores them.
 */
public final class AccountFeaturesEntity {
    /**
     * Stays false unless a value is set.
     */
    private boolean resumableUploadEnabled;
    /**
     * Stays 0 unless a value is set.
     */
    private long resumableUploadChunkSize;
    /**
     * Null when no value is set, so callers must check it before use.
     */
    private EventNotifierEntity eventNotifier;
    /**
     * Null when no value is set, so callers must check it before use.
     */
    private FileUploadFeatureEntity fileUploadFeature;

    public final boolean isResumableUploadEnabled() {
        return this.resumableUploadEnabled;
    }

    public final long getResumableUploadChunkSize() {
        return this.resumableUploadChunkSize;
    }

    public final EventNotifierEntity getEventNotifier() {
        return this.eventNotifier;
    }

    public final FileUploadFeatureEntity getFileUploadFeature() {
        return this.fileUploadFeature;
    }
}
