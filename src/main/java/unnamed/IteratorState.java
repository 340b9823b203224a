package unnamed;

enum IteratorState {
    Ready,
    NotReady,
    Done,
    Failed;

    /**
     * Built once from values(), so getEntries returns the same list every time.
     */
    private static final EnumEntryList $ENTRIES = EnumEntryFactory.create(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
