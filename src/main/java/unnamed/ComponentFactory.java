/*
 * Creates a DefaultItemSelectionListener from the given context, record store and provided clock,
 * and returns it as an ItemSelectionListener.
 */
package unnamed;

import android.content.Context;

public abstract class ComponentFactory {

    static ItemSelectionListener create(Context context, RecordStore recordStore, ProvidedClock providedClock, Clock2 clock) {
        return new DefaultItemSelectionListener(context, recordStore, providedClock);
    }
}
