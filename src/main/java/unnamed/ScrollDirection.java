package unnamed;

public enum ScrollDirection {
    TOP_DOWN,
    BOTTOM_UP;

    /**
     * Built once from values() and shared by every getEntries call.
     */
    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
