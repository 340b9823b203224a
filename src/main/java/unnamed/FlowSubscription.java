/*
 * Declares two operations: request, taking a long count, and cancel.
 */
package unnamed;

public interface FlowSubscription {
	public void request(long count);
	public void cancel();
}
