/*
 * Returns a new, empty TrustedBiddingData builder from the Android ad services API on each call.
 */
package unnamed;

import android.adservices.customaudience.TrustedBiddingData;

public abstract class TrustedBiddingDataFactory {

  public static TrustedBiddingData.Builder createBuilder() {
    return new TrustedBiddingData.Builder();
  }
}
