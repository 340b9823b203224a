package unnamed;

public interface SingleSource {

    /**
     * Hands events to the given observer.
     */
    void onEvent(ValueObserver observer);
}
