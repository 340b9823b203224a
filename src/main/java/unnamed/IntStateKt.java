/*
 * Three readers for a Compose IntState: a boxed Integer from getIntValue, the generic getValue,
 * and a primitive int.
 */
package unnamed;

import androidx.compose.runtime.IntState;

public abstract class IntStateKt {
    public static Integer intStateToInteger(IntState $this$toInt) {
        return $this$toInt.getIntValue();
    }

    public static Object intStateToValue(IntState $this$toValue) {
        return $this$toValue.getValue();
    }

    public static int intStateToInt(IntState $this$toInt) {
        return intStateToInteger($this$toInt).intValue();
    }
}
