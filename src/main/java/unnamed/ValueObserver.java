/*
 * Observer for a single subscription that ends with either a value or an error.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;

public interface ValueObserver {
    void onError(Throwable error);

    void onSubscribe(Disposable disposable);

    void onSuccess(Object value);
}
