/*
 * Lazy initializer that resolves the UserSessionStorage for the component, passing on the
 * qualifier and parameter factory stored at construction. invoke performs the lookup on every
 * call, and the Lazy wrapping it decides how often that happens.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import tr.com.sysabex.data.UserSessionStorage;

public final class SessionStorageProvider extends Lambda implements Function0 {
	final KoinComponent $this_inject;
	final Qualifier qualifierKey;
	final Function0 paramsFactory;

	public SessionStorageProvider(KoinComponent $receiver, Qualifier qualifier, Function0 function0) {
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
		return $receiver.b().e().e().e(KReflection.createKotlinClass(UserSessionStorage.class), qualifier, params);
	}
}
