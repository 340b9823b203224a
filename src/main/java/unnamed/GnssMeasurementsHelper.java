/*
 * Hands a GNSS measurements event, unchanged, to the given callback's onGnssMeasurementsReceived.
 */
package unnamed;

import android.location.GnssMeasurementsEvent;

public abstract class GnssMeasurementsHelper {

    public static void dispatchMeasurements(GnssMeasurementsEvent.Callback callback, GnssMeasurementsEvent event) {
        callback.onGnssMeasurementsReceived(event);
    }
}
