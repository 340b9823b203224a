/*
 * Wraps a Single so that each subscriber is handed to it inside a SubscribeOnSubscriber that also
 * holds the target scheduler.
 */
package unnamed;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Scheduler;

public final class SubscribeOnObservable extends BaseSource {

    final Single source;
    final Scheduler scheduler;

    public SubscribeOnObservable(Single source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(SourceObserver observer) {
        // Each subscription creates a new wrapper, so subscribers do not share one.
        this.source.subscribe(new SubscribeOnSubscriber(observer, this.scheduler));
    }
}
