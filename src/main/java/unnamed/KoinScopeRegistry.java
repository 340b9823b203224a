/*
 * Keeps the Koin instance it was built with and a map of scopes that starts empty.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public final class KoinScopeRegistry {
    private final Koin koin;
    private final HashMap scopes;

    public KoinScopeRegistry(Koin _koin) {
        Intrinsics.checkNotNullParameter(_koin, "_koin");
        this.koin = _koin;
        this.scopes = new HashMap<>();
    }

    /**
     * With an empty map the iterator has no element, so the method returns without doing anything.
     */
    public final void clearScopes() {
        Collection values = this.scopes.values();
        Intrinsics.checkNotNullExpressionValue(values, "<get-values>(...)");
        Iterator iterator = values.iterator();
        // Fails on the first stored scope
        if (iterator.hasNext()) {
            CastCheck.check(iterator.next());
            throw null;
        }
    }
}
