/*
 * Singleton emitter that ignores each value and returns Unit at once, without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class UnitEmitter implements FlowEmitter {

	public static final UnitEmitter INSTANCE = new UnitEmitter();

	private UnitEmitter() {
	}

	@Override
	public Object emit(Object t, Continuation continuation) {
		return Unit.INSTANCE;
	}

}
