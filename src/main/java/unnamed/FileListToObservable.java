/*
 * Stateless shared function that turns a list into an Observable emitting its elements in order.
 * moveToTrash uses it to map each item to a trash entity.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

final class FileListToObservable extends Lambda implements Function1 {
   public static final FileListToObservable INSTANCE = new FileListToObservable();

   FileListToObservable() {
      super(1);
   }

   public final ObservableSource toObservable(List list) {
      return Observable.fromIterable(list);
   }

   @Override
   public Object invoke(Object o) {
      return toObservable((List) o);
   }
}
