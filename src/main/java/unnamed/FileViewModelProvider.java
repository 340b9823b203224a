/*
 * Initializer of AccountPresenter2's upload-queue Lazy: invoke resolves an UploadQueueManager from
 * the root scope of the component's Koin instance. The presenter passes no qualifier and no
 * parameters.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FileViewModelProvider extends Lambda implements Function0 {
	final KoinComponent $this_inject;
	final Qualifier qualifierKey;
	final Function0 paramsFactory;

	public FileViewModelProvider(KoinComponent $receiver, Qualifier qualifier, Function0 function0) {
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
		return $receiver.getKoin().getScopeRegistry().getRootScope().get(KReflection.createKotlinClass(UploadQueueManager.class), qualifier, params);
	}
}
