/*
 * Predicate for a Kotlin-style pipeline that keeps only selectable items reporting themselves as
 * data items.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.ui.BaseSelectableItemVo;

final class DataItemFilter extends Lambda implements Function1 {
   public static final DataItemFilter INSTANCE = new DataItemFilter();

   DataItemFilter() {
      super(1);
   }

   public final Boolean accepts(BaseSelectableItemVo it) {
      return it.isDataItem();
   }

   /**
    * Casts the untyped argument, so any non-BaseSelectableItemVo input throws ClassCastException.
    */
   @Override
   public Object invoke(Object o) {
      return accepts((BaseSelectableItemVo) o);
   }
}
