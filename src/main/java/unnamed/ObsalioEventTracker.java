package unnamed;

import com.obsalio.Obsalio;

import tr.com.sysabex.analytics.obsalio.LifeboxObsalioUser;
import tr.com.sysabex.analytics.obsalio.events.ObsalioAnalyticsEvent;

/**
 * Logs and sends Obsalio analytics events, and holds the Obsalio user.
 */
public final class ObsalioEventTracker {

	/**
	 * One user object per tracker instance. Callers share it by sharing the tracker.
	 */
	private final LifeboxObsalioUser obsalioUser = new LifeboxObsalioUser();

	/**
	 * Returns the Obsalio user held by this tracker.
	 */
	public final LifeboxObsalioUser getObsalioUser() {
		return obsalioUser;
	}

	public final void trackEvent(ObsalioAnalyticsEvent analyticsEvent) {
		KotlinChecks.checkNotNullParameter(analyticsEvent, "event");

		AppLogger instance = AppLogger.instance;
		String eventCode = analyticsEvent.getEventCode$business();

		// Logs before sending, so the event is logged even if sendEvent throws.
		instance.logObsalioAnalytics("Event: " + analyticsEvent + " code: " + eventCode);

		Obsalio.sendEvent(analyticsEvent);
	}
}
