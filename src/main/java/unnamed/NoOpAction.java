/*
 * A shared zero-argument Kotlin function whose invoke does nothing and returns Unit, used as the
 * default login success callback.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

final class NoOpAction extends Lambda<Unit> implements Function0<Unit> {
   public static final NoOpAction INSTANCE = new NoOpAction();

   NoOpAction() {
      super(0);
   }

   @Override
   public Unit invoke() {
      doNothing();
      return Unit.INSTANCE;
   }

   public final void doNothing() {
   }
}
