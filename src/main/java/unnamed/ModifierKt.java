/*
 * Joins two Compose modifiers, returning the first unchanged when the second is the empty
 * Modifier.Companion, and otherwise a CombinedModifier of both.
 */
package unnamed;

import androidx.compose.ui.CombinedModifier;
import androidx.compose.ui.Modifier;

public abstract class ModifierKt {
   static {
      Modifier.Companion companion = Modifier.Companion;
   }

   public static final Modifier combine(Modifier modifier, Modifier other) {
      Modifier result;
      // Skipping the companion avoids wrapping an element that adds nothing.
      if (other != Modifier.Companion) {
         result = new CombinedModifier(modifier, other);
      } else {
         result = modifier;
      }

      return result;
   }

   public static Modifier combineDefault(Modifier modifier, Modifier other) {
      return combine(modifier, other);
   }
}
