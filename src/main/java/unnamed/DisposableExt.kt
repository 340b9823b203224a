package unnamed

import io.reactivex.rxjava3.disposables.Disposable

/** Disposes this subscription if there is one still running; null or disposed is left alone. */
fun Disposable?.disposeQuietly() {
    if (this != null && !isDisposed) dispose()
}
