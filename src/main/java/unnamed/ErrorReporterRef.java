/*
 * Function reference to Timber.Forest.w, used by markAnnouncementSeen to log request errors as
 * warnings. invoke returns Unit to satisfy Function1.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import timber.log.Timber;

final class ErrorReporterRef extends FunctionReferenceImpl implements Function1 {
   ErrorReporterRef(Object receiver) {
      super(1, receiver, Timber.Forest.class, "w", "w(Ljava/lang/Throwable;)V", 0);
   }

   public final void log(Throwable throwable) {
      ((Timber.Forest) this.receiver).w(throwable);
   }

   @Override
   public Object invoke(Object o) {
      log((Throwable) o);
      return Unit.INSTANCE;
   }
}
