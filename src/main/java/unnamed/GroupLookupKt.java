package unnamed;

public abstract class GroupLookupKt {
    public static final Group findGroupByName(ItemCollection itemCollection, String name) {
        NamedGroups namedGroups;
        Intrinsics.checkNotNullParameter(itemCollection, "<this>");
        Intrinsics.checkNotNullParameter(name, "name");
        // Only collections that implement NamedGroups support lookup by name. Any other type
        // throws UnsupportedOperationException instead of returning null.
        if (itemCollection instanceof NamedGroups) {
            namedGroups = (NamedGroups) itemCollection;
        } else {
            namedGroups = null;
        }
        if (namedGroups == null) {
            throw new UnsupportedOperationException("Retrieving groups by name is not supported on this platform.");
        }
        return namedGroups.get(name);
    }
}
