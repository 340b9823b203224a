/*
 * Binder interface through which a single Bundle is pushed to a callback.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleCallback extends IInterface {
    void sendBundle(Bundle bundle);
}
