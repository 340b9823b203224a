/*
 * Adds a broadcast event by first removing the first element whose runtime class is exactly the
 * same (subclasses do not count) and then appending the new event at the end; removeCommand leaves
 * the list unchanged.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.List;

public class ReplaceSameTypeAdder implements Reducer {

    @Override
    public void removeCommand(
            @NonNull final List list,
            @NonNull final BroadcastEvent toAdd) {
        // do nothing
    }

    @Override
    public void addCommand(
            @NonNull final List list,
            @NonNull final BroadcastEvent toAdd) {
        for (final Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            final Object event = iterator.next();
            if (event.getClass() == toAdd.getClass()) {
                iterator.remove();
                break;
            }
        }
        list.add(toAdd);
    }

}
