package unnamed;

public enum InstanceScope {
    Singleton,
    Factory,
    Scoped;
    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());
    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
