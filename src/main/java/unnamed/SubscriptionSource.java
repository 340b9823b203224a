/*
 * A coroutine Job that can also accept reactive-streams Subscribers.
 */
package unnamed;

import kotlinx.coroutines.Job;
import org.reactivestreams.Subscriber;

public interface SubscriptionSource extends Job {
   void subscribe(Subscriber subscriber);
}
