package unnamed;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.List;

public class ReplaceSameTypeAdder implements Reducer {

    /**
     * Drops toAdd and leaves the list unchanged.
     */
    @Override
    public void addIgnoring(
            @NonNull final List<DialogEventBase> list,
            @NonNull final DialogEventBase toAdd) {
        // do nothing
    }

    @Override
    public void addReplacing(
            @NonNull final List<DialogEventBase> list,
            @NonNull final DialogEventBase toAdd) {
        // Only the first event of exactly the same class is removed, and toAdd always goes last.
        // For example, [A1, B] plus A2 gives [B, A2].
        for (final Iterator<DialogEventBase> iterator = list.iterator(); iterator.hasNext(); ) {
            final DialogEventBase event = iterator.next();
            if (event.getClass() == toAdd.getClass()) {
                iterator.remove();
                break;
            }
        }
        list.add(toAdd);
    }

}
