package unnamed;

import android.app.Activity;

/**
 * Told about an activity.
 */
interface ActivityLifecycleListener {
    void onActivity(Activity activity);
}
