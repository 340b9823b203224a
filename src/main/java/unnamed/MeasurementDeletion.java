package unnamed;

import android.adservices.measurement.DeletionRequest;

/**
 * Provides a {@link DeletionRequest.Builder}
 */
public abstract class MeasurementDeletion {
    /** Returns {@link DeletionRequest.Builder} */
    public static DeletionRequest.Builder builder() {
        // Returns a new builder on every call, so callers never share state.
        return new DeletionRequest.Builder();
    }
}
