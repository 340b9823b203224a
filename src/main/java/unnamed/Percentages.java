package unnamed;

/**
 * Whole percentages for the usage bars.
 */
public final class Percentages {
    private Percentages() {
    }

    /** used as a whole percentage of total, 0 when total is 0. */
    public static int percentOf(long used, long total) {
        return total == 0 ? 0 : (int) (used * 100 / total);
    }
}
