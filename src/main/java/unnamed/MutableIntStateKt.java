/*
 * Static accessors for a MutableIntState: the int getters and setters go through getIntValue and
 * setIntValue, while the object forms use getValue and store any Number by its intValue.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;

public abstract class MutableIntStateKt {
   public static final Integer readBoxedValue(MutableIntState state) {
      return state.getIntValue();
   }

   public static final int getIntValue(MutableIntState state) {
      return readBoxedValue(state);
   }

   public static final void storeIntValue(MutableIntState state, int value) {
      state.setIntValue(value);
   }

   public static void setIntValue(MutableIntState state, int value) {
      storeIntValue(state, value);
   }

   public static final Object getValueObject(MutableIntState state) {
      return state.getValue();
   }

   public static final void setValueObject(MutableIntState state, Object value) {
      // A Long 5L or a Double 5.9 is stored as 5; a non-Number throws ClassCastException.
      state.setValue(((Number) value).intValue());
   }
}
