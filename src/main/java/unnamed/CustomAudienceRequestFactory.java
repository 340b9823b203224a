/*
 * Supplies a new, empty builder for an Android ad services request to join a custom audience.
 */
package unnamed;

import android.adservices.customaudience.JoinCustomAudienceRequest;

public abstract class CustomAudienceRequestFactory {
    public static JoinCustomAudienceRequest.Builder createBuilder() {
        return new JoinCustomAudienceRequest.Builder();
    }
}
