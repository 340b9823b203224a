/*
 * Static helpers that read a Compose FloatState as a boxed float, as a primitive float, or through
 * getValue.
 */
package unnamed;

import androidx.compose.runtime.FloatState;

public abstract class FloatStates {
    public static Float readFloat(FloatState floatState) {
        return floatState.getFloatValue();
    }

    public static Object readValue(FloatState floatState) {
        return floatState.getValue();
    }

    public static float readFloatPrimitive(FloatState floatState) {
        return readFloat(floatState).floatValue();
    }
}
