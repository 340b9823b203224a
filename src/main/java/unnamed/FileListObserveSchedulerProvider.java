/*
 * Lookup for a Lazy initializer: invoke asks the root scope of the component's Koin instance for a
 * Scheduler. The stored qualifier chooses among Scheduler bindings, and the parameter factory is
 * passed along; either may be null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import io.reactivex.rxjava3.core.Scheduler;

public final class FileListObserveSchedulerProvider extends Lambda implements Function0 {
	final KoinComponent $this_inject;
	final Qualifier qualifierKey;
	final Function0 paramsFactory;

	public FileListObserveSchedulerProvider(KoinComponent $receiver, Qualifier qualifier, Function0 function0) {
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
		return $receiver.getKoin().getScopeRegistry().getRootScope().get(KReflection.createKotlinClass(Scheduler.class), qualifier, params);
	}
}
