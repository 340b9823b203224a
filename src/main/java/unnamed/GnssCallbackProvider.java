/*
 * Returns the GnssMeasurementsEvent.Callback Class object to callers needing it.
 */
package unnamed;

import android.location.GnssMeasurementsEvent;

public abstract class GnssCallbackProvider {
    public static Class<?> getCallbackClass() {
        return GnssMeasurementsEvent.Callback.class;
    }
}
