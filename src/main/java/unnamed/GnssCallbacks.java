/*
 * Static forwarder that passes a status code to a GNSS measurements callback's onStatusChanged.
 */
package unnamed;

import android.location.GnssMeasurementsEvent;

public abstract class GnssCallbacks {
   public static void notifyStatusChanged(GnssMeasurementsEvent.Callback $this, int status) {
      $this.onStatusChanged(status);
   }
}
