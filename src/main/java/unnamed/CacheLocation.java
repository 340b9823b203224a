package unnamed;

public enum CacheLocation {
    ORIGIN,
    MEM,
    DISK;

    /**
     * Built once from values() in declaration order, ORIGIN, MEM, DISK; every call returns this
     * instance.
     */
    private static final ObservableList entries = Objects.entriesOf(values());

    public static ObservableList getEntries() {
        return entries;
    }
}
