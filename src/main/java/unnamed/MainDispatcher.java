package unnamed;

/**
 * Base class of the main-thread dispatcher and its immediate variant.
 */
public abstract class MainDispatcher extends CoroutineContext2 {

    /**
     * Returns the immediate variant of this dispatcher. Implementations may throw
     * {@link UnsupportedOperationException}.
     */
    public abstract MainDispatcher immediate();

    protected final String dispatcherName() {
        MainDispatcher main = SchedulerProvider.getDispatcherType();
        if (this == main) return "Dispatchers.Main";
        MainDispatcher immediate = null;
        // A main dispatcher without an immediate variant throws here; that leaves immediate null,
        // so the check below just fails.
        try {immediate = main.immediate();} catch ( UnsupportedOperationException ignored) {}
        if (this == immediate) return "Dispatchers.Main.immediate";
        // Null when this is neither the main dispatcher nor its immediate variant.
        return null;
    }

    @Override
    public CoroutineContext2 limitedParallelism(int i) {
        Preconditions.checkParallelism(i);
        // The value is only validated; the same dispatcher is returned without any limit.
        return this;
    }
}
