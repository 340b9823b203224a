/*
 * Pairs a result with an onCancellation callback as a value object whose equality, hash and text
 * depend on both fields.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CompletedWithCancellation {
   public final Object result;
   public final Function1 onCancellation;

   public CompletedWithCancellation(Object result, Function1 onCancellation) {
      this.result = result;
      this.onCancellation = onCancellation;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof CompletedWithCancellation) {
            CompletedWithCancellation that = (CompletedWithCancellation)other;
            // Intrinsics.areEqual treats two nulls as equal, so two instances with null results
            // and the same callback compare equal.
            if (Intrinsics.areEqual(this.result, that.result) && Intrinsics.areEqual(this.onCancellation, that.onCancellation)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      Object result = this.result;
      int resultHash = 0;
      if (result != null) {
         resultHash = result.hashCode();
      }

      // A null result hashes as 0, leaving just the callback's hash; otherwise it is resultHash *
      // 31 + callback hash, e.g. 2 * 31 + 5 = 67.
      return resultHash * 31 + this.onCancellation.hashCode();
   }

   @Override
   public String toString() {
      return "CompletedWithCancellation(result=" + this.result + ", onCancellation=" + this.onCancellation + ')';
   }
}
