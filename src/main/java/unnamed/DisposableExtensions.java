/*
 * Static helpers for RxJava disposables: one disposes while tolerating null or already disposed
 * input, and one adds a disposable to a composite.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class DisposableExtensions {
   /**
    * Null and already disposed inputs return silently, so repeated calls are harmless.
    */
   public static final void disposeQuietly(Disposable disposable) {
      if (disposable == null) {
         return;
      }

      if (disposable.isDisposed()) {
         return;
      }

      disposable.dispose();
   }

   public static final void addDisposable(CompositeDisposable compositeDisposable, Disposable disposable) {
      Intrinsics.g(compositeDisposable, "<this>");
      Intrinsics.g(disposable, "disposable");
      compositeDisposable.add(disposable);
   }
}
