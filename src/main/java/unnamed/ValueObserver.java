package unnamed;

/**
 * Reports one untyped Object through onSuccess, or a Throwable through onError.
 */
public interface ValueObserver {
    void onError(Throwable error);

    void onSubscribe(lz disposable);

    void onSuccess(Object value);
}
