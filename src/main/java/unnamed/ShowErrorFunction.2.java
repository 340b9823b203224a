/*
 * Bound function reference to EulaView.showError on a stored receiver. invoke casts its argument
 * to Throwable, passes it on and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

final class ShowErrorFunction
extends FunctionReferenceBase
implements Function1 {
    ShowErrorFunction(Object receiver) {
        // The arity and JVM signature describe showError(Throwable).
        super(1, receiver, EulaView.class, "showError", "showError(Ljava/lang/Throwable;)V", 0);
    }

    public final void showError(Throwable throwable) {
        ((EulaView)this.receiver).showError(throwable);
    }

    @Override
    public Object invoke(Object object) {
        this.showError((Throwable)object);
        return UnitValue.INSTANCE;
    }
}
