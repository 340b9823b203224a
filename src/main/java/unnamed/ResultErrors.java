/*
 * Pulls the error out of an Outcome: a Success gives null and a Failure gives its error. Any other
 * Outcome subtype throws NoWhenBranchMatchedException, so new subtypes must be added here.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public abstract class ResultErrors {
   public static final Throwable extractError(Outcome outcome) {
      Intrinsics.checkNotNullParameter(outcome, "<this>");
      Throwable error;
      if (outcome instanceof Outcome.Success) {
         error = null;
      } else {
         if (!(outcome instanceof Outcome.Failure)) {
            throw new NoWhenBranchMatchedException();
         }

         error = ((Outcome.Failure)outcome).getError();
      }

      return error;
   }
}
