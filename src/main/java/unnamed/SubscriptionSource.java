package unnamed;

import org.reactivestreams.Subscriber;

/**
 * A Job that also accepts subscribers.
 */
public interface SubscriptionSource extends Job {
   void subscribe(Subscriber subscriber);
}
