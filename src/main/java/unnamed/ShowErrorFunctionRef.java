/*
 * Function reference that routes a Throwable to showError on the UploadFilesView it was built with
 * and returns Unit. The presenter uses it as the error callback when enqueueing uploads.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

final class ShowErrorFunctionRef extends FunctionReferenceImpl implements Function1 {
    ShowErrorFunctionRef(Object object) {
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
