/*
 * Hands out a fresh AdData.Builder on each call, so callers can configure and build ad data
 * without naming the builder's constructor themselves.
 */
package unnamed;

import android.adservices.common.AdData;

public abstract class AdDataFactory {
  public static AdData.Builder newBuilder() {
    return new AdData.Builder();
  }
}
