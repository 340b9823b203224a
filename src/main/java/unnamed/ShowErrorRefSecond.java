/*
 * Function reference to FileActionsView.showError, bound to the given view state.
 * removeFromFavorites uses it as its error handler, so failures are shown to the user.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

final class ShowErrorRefSecond extends FunctionReferenceImpl implements Function1 {
   ShowErrorRefSecond(Object receiver) {
      super(1, receiver, FileActionsView.class, "showError", "showError(Ljava/lang/Throwable;)V", 0);
   }

   public final void showError(Throwable throwable) {
      ((FileActionsView) this.receiver).showError(throwable);
   }

   @Override
   public Object invoke(Object o) {
      showError((Throwable) o);
      return Unit.INSTANCE;
   }
}
