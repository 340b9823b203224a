/*
 * Looks up a regex match group by name on a Kotlin group collection; only collections that also
 * implement MatchNamedGroupCollection support this.
 */
package unnamed;

import kotlin.text.MatchGroup;
import kotlin.text.MatchNamedGroupCollection;

public abstract class GroupLookupKt {
    public static final MatchGroup findGroupByName(ItemCollection itemCollection, String name) {
        MatchNamedGroupCollection namedGroups;
        Intrinsics.checkNotNullParameter(itemCollection, "<this>");
        Intrinsics.checkNotNullParameter(name, "name");
        if (itemCollection instanceof MatchNamedGroupCollection) {
            namedGroups = (MatchNamedGroupCollection) itemCollection;
        } else {
            namedGroups = null;
        }
        // Any other collection throws UnsupportedOperationException rather than returning null, so
        // a null result can only come from get(name).
        if (namedGroups == null) {
            throw new UnsupportedOperationException("Retrieving groups by name is not supported on this platform.");
        }
        return namedGroups.get(name);
    }
}
