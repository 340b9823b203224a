/*
 * Holds one shared Symbol sentinel labelled NO_DECISION, told apart from any other value by
 * reference identity.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;

public abstract class Decisions {
   public static final Object noDecision = new Symbol("NO_DECISION");
}
