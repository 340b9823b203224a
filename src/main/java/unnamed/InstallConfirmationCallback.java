/*
 * Callback for an install request that completes the inherited task source with a
 * ConfirmationResult. The result holds the pending intent and the no-op flag read from the result
 * bundle.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

final class InstallConfirmationCallback extends RequestCallbackBase {

  final String requestTag;

  InstallConfirmationCallback(
      InstallManager installManager,
      TaskCompletionSource taskSource,
      String requestTag) {
    super(installManager, new CallbackName("OnRequestInstallCallback"), taskSource);
    // Kept for the caller; handleResult does not read it.
    this.requestTag = requestTag;
  }

  @Override
  public final void handleResult(Bundle resultData) {
    // The base class handles the bundle first; only then is the task completed here.
    super.handleResult(resultData);
    PendingIntent confirmationIntent = (PendingIntent) resultData.get("confirmation_intent");
    // Bundle.getBoolean yields false when the key is absent.
    boolean isReviewNoOp = resultData.getBoolean("is_review_no_op");
    // trySetResult does nothing and returns false if the task was already completed, so a repeated
    // result does not throw.
    taskSource.trySetResult(new ConfirmationResult(confirmationIntent, isReviewNoOp));
  }
}
