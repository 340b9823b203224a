/*
 * Cancels the wrapped Future when onCancel receives a non-null cause, passing false so a task that
 * is already running is not interrupted. invoke casts its argument to Throwable and routes it to
 * onCancel.
 */
package unnamed;

import java.util.concurrent.Future;
import kotlin.Unit;

final class CancelFutureOnCancel extends ActionBase {

   private final Future future;

   public CancelFutureOnCancel(Future future) {
      this.future = future;
   }

   @Override
   public void onCancel(Throwable cause) {
      if(cause != null) {
         this.future.cancel(false);
      }

   }

   @Override
   public String toString() {
      return "CancelFutureOnCancel[" + this.future + "]";
   }

   @Override
   public Object invoke(Object cause) {
      this.onCancel((Throwable)cause);
      return Unit.INSTANCE;
   }
}
