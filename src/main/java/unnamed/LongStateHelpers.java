/*
 * Static accessors for a Compose LongState: boxed, generic and unboxed reads of its current value.
 */
package unnamed;

import androidx.compose.runtime.LongState;

public abstract class LongStateHelpers {
   public static Long getLongValueBoxed(LongState $this) {
      return $this.getLongValue();
   }

   public static Object getStateValue(LongState $this) {
      return $this.getValue();
   }

   public static long getLongValueUnboxed(LongState $this) {
      // Boxes through getLongValueBoxed and then unboxes the result again.
      return getLongValueBoxed($this);
   }
}
