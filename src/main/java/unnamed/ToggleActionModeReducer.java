/*
 * Keeps a list of broadcast events in place. removeCommand only checks its arguments for null.
 * addCommand drops the first earlier event of exactly the incoming event's class, appends the new
 * event, and then moves the first event whose type is "toggleActionMode" to the end. The list must
 * be mutable, because elements are removed and added directly.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleActionModeReducer implements Reducer {
    @Override
    public void removeCommand(List currentState, BroadcastEvent incomingCommand) {
        // Throws for a null argument and otherwise leaves the list unchanged.
        Intrinsics.checkNotNullParameter(currentState, "currentState");
        Intrinsics.checkNotNullParameter(incomingCommand, "incomingCommand");
    }

    @Override
    public void addCommand(List currentState, BroadcastEvent incomingCommand) {
        Intrinsics.checkNotNullParameter(currentState, "currentState");
        Intrinsics.checkNotNullParameter(incomingCommand, "incomingCommand");
        Iterator iterator = currentState.iterator();

        // replaces an earlier event of the same class
        while(iterator.hasNext()) {
            // Compares exact runtime classes, so a subclass instance does not replace an event of
            // its parent class.
            if (Intrinsics.areEqual(((BroadcastEvent)iterator.next()).getClass(), incomingCommand.getClass())) {
                iterator.remove();
                // Only the first same-class event is removed; if the list already held two of that
                // class, one remains.
                break;
            }
        }

        currentState.add(incomingCommand);
        Iterator events = currentState.iterator();

        Object found;
        // Finds the first element whose getType() equals "toggleActionMode", or null when none
        // does.
        while(true) {
            if (events.hasNext()) {
                Object element = events.next();
                BroadcastEvent it = (BroadcastEvent)element;
                if (!Intrinsics.areEqual(it.getType(), "toggleActionMode")) {
                    continue;
                }

                found = element;
                break;
            }

            found = null;
            break;
        }

        // keeps the toggleActionMode event at the end
        BroadcastEvent toggleEvent = (BroadcastEvent)found;
        if (toggleEvent != null) {
            // remove drops the first equal element, and add puts it last. Example: [T, A1] plus A2
            // of A1's class becomes [T] and then [T, A2]; moving T gives [A2, T].
            currentState.remove(toggleEvent);
            currentState.add(toggleEvent);
        }

    }
}
