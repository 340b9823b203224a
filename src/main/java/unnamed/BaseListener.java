package unnamed;

/**
 * What a presenter asks of its screen: the loading state, an error, the end of a fragment and the
 * app rater's turn.
 */
public interface BaseListener extends EventTarget {
    void setLoading(boolean isLoading);

    void showError(Throwable throwable);

    default void onFragmentDestroy() {
    }

    default void onAppRaterHandled() {
    }
}
