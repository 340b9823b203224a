/*
 * Predicate that drops selectable items with one specific type code and keeps all others.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.ui.BaseSelectableItemVo;

final class NotSpecialTypeFilter extends Lambda implements Function1 {
   public static final NotSpecialTypeFilter INSTANCE = new NotSpecialTypeFilter();

   NotSpecialTypeFilter() {
      super(1);
   }

   public final Boolean accepts(BaseSelectableItemVo selectableItemVo) {
      // Only type code 14 is rejected. Any other value, including 0 or a negative number, passes.
      return selectableItemVo.getType() != 14;
   }

   @Override
   public Object invoke(Object o) {
      return accepts((BaseSelectableItemVo) o);
   }
}
