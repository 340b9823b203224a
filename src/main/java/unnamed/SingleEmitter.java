/*
 * Callback contract for emitting one success value or an error.
 */
package unnamed;

public interface SingleEmitter {

    void onSuccess(Object value);

    void onError(Throwable error);

    boolean tryOnError(Throwable error);

    boolean isDisposed();
}
