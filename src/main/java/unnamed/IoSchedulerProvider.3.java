/*
 * Lazy initializer that resolves a Scheduler for the component with the stored qualifier and
 * parameter factory. Because several Scheduler bindings can exist, the qualifier given at
 * construction decides which one comes back.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import io.reactivex.rxjava3.core.Scheduler;

public final class IoSchedulerProvider extends Lambda implements Function0 {
	final KoinComponent $this_inject;
	final Qualifier qualifierKey;
	final Function0 paramsFactory;

	public IoSchedulerProvider(KoinComponent $receiver, Qualifier qualifier, Function0 function0) {
		super(0);
		this.$this_inject = $receiver;
		this.qualifierKey = qualifier;
		this.paramsFactory = function0;
	}

	@Override
	public final Object invoke() {
		KoinComponent $receiver = this.$this_inject;
		Qualifier qualifier = this.qualifierKey;
		Function0 params = this.paramsFactory;
		return $receiver.b().e().e().e(KReflection.createKotlinClass(Scheduler.class), qualifier, params);
	}
}
