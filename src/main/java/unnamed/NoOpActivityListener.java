/*
 * Implements the activity callback with an empty body, so calls have no effect.
 */
package unnamed;

import android.app.Activity;

final class NoOpActivityListener implements ActivityLifecycleListener {

  @Override
  public void onActivity(Activity activity) {
  }
}
