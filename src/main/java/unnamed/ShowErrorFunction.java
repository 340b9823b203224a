/*
 * Bound function reference to UploadFilesView.showError on the stored receiver. invoke casts its
 * argument to Throwable, forwards it and returns Unit, so it can serve as an RxJava error
 * consumer.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

final class ShowErrorFunction extends FunctionReferenceImpl implements Function1 {
    ShowErrorFunction(Object object) {
        // Arity one, the method name and its JVM signature describe the referenced method for
        // reflection.
        super(1, object, UploadFilesView.class, "showError", "showError(Ljava/lang/Throwable;)V", 0);
    }

    public final void showError(Throwable error) {
        ((UploadFilesView) this.receiver).showError(error);
    }

    @Override
    public Object invoke(Object object) {
        showError((Throwable) object);
        return Unit.INSTANCE;
    }
}
