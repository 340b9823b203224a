/*
 * Replaces whatever list flows in with the list it was built with. moveToTrash uses it to swap the
 * trash entities back for the original items.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

final class ObservedFileListSupplier extends Lambda implements Function1 {
   final List items;

   ObservedFileListSupplier(List items) {
      super(1);
      this.items = items;
   }

   /**
    * The argument is ignored; the stored items are re-emitted as they are.
    */
   public final SingleSource supply(List list) {
      return Single.just(this.items);
   }

   @Override
   public Object invoke(Object o) {
      return supply((List) o);
   }
}
