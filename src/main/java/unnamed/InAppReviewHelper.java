/*
 * Asks the Play in-app review API for review info and, if that succeeds, launches the review flow
 * over the given activity, logging each outcome through the supplied ObsalioLogger. The work runs
 * in two asynchronous stages chained through Task listeners: requestReview starts the request,
 * launchReviewFlow reacts when it completes, and the static helpers log the results. Failures
 * reported with an exception are also sent as an "inAppReview" event through Obsalio.sendEvent.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.obsalio.Obsalio;
import com.obsalio.ObsalioLogEvent;
import com.obsalio.ObsalioLogger;

import org.jetbrains.annotations.NotNull;

public final class InAppReviewHelper {

    public static final InAppReviewHelper INSTANCE;

    static {
        INSTANCE = new InAppReviewHelper();
    }

    public final void requestReview(@NotNull Activity activity, @NotNull ObsalioLogger logger) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(logger, "logger");
        ReviewManager reviewManager = ReviewManagerFactory.create(activity);
        Intrinsics.checkNotNullExpressionValue(reviewManager, "create(activity)");

        // The completion listener runs on success and on failure alike, so a failed request is
        // logged both by launchReviewFlow and by logRequestFailure.
        reviewManager.requestReviewFlow().addOnCompleteListener(task -> {
                    launchReviewFlow(activity, reviewManager, logger, task);
                }).addOnFailureListener(exception -> {
                    logRequestFailure(logger, exception);
                }
        );
    }

    public static final void launchReviewFlow(
            Activity $activity, ReviewManager $reviewManager, ObsalioLogger $logger,
            Task it) {
        Intrinsics.checkNotNullParameter($activity, "$activity");
        Intrinsics.checkNotNullParameter($reviewManager, "$reviewManager");
        Intrinsics.checkNotNullParameter($logger, "$logger");
        Intrinsics.checkNotNullParameter(it, "it");
        // Launching is skipped when the activity is finishing, and that case logs the same failure
        // message as an unsuccessful request.
        if (!it.isSuccessful() || $activity.isFinishing()) {
            $logger.e("In App Review request was failed.");
        } else {
            ReviewManager reviewManager = $reviewManager;
            // getResult is read only after isSuccessful has been checked; on a successful task it
            // holds the ReviewInfo needed to launch.
            Object result = it.getResult();
            // As with the request, the completion listener fires on every outcome, so "flow was
            // launched" is logged even when the launch fails.
            reviewManager.launchReviewFlow($activity, (ReviewInfo) result).addOnCompleteListener((task) -> {
                        logLaunched($logger, task);
                    }).addOnFailureListener((exception) -> {
                        logLaunchFailure($logger, exception);
                    }).addOnSuccessListener((o) -> {
                        logRequested($logger, (Void)o);
                    });
        }
    }

    public static final void logRequestFailure(ObsalioLogger $logger, Exception e) {
        Intrinsics.checkNotNullParameter($logger, "$logger");
        Intrinsics.checkNotNullParameter(e, "e");
        String tag = "Review request was failed. Reason :: ";
        String message = e.getMessage();
        // The text built from the fixed prefix and the exception message goes both to the error
        // log and into the sent event.
        String tag2 = Intrinsics.stringPlus(tag, message);
        $logger.e(tag2);
        ObsalioLogEvent logEvent = new ObsalioLogEvent("inAppReview", tag2);
        Obsalio.sendEvent(logEvent);
    }

    public static final void logRequested(ObsalioLogger $logger, Void it) {
        Intrinsics.checkNotNullParameter($logger, "$logger");
        $logger.i("In App review was successfully requested.");
    }

    public static final void logLaunchFailure(ObsalioLogger $logger, Exception it) {
        Intrinsics.checkNotNullParameter($logger, "$logger");
        Intrinsics.checkNotNullParameter(it, "it");
        String tag = "In App Review failed. Reason :: ";
        String message = it.getMessage();
        String tag2 = Intrinsics.stringPlus(tag, message);
        $logger.e(tag2);
        ObsalioLogEvent logEvent = new ObsalioLogEvent("inAppReview", tag2);
        Obsalio.sendEvent(logEvent);
    }

    public static final void logLaunched(ObsalioLogger $logger, Task it) {
        Intrinsics.checkNotNullParameter($logger, "$logger");
        Intrinsics.checkNotNullParameter(it, "it");
        $logger.i("In App review flow was launched.");
    }
}
