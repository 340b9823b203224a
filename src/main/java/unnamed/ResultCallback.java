/*
 * A callback for a result: either an untyped response or the Throwable of a failure.
 */
package unnamed;

public interface ResultCallback {
    void onSuccess(Object response);

    void onFailure(Throwable throwable);
}
