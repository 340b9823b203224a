/*
 * Predicate that keeps selectable items that are not folders, used alongside other item filters.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.ui.BaseSelectableItemVo;

final class NotFolderFilter extends Lambda implements Function1 {
   public static final NotFolderFilter INSTANCE = new NotFolderFilter();

   NotFolderFilter() {
      super(1);
   }

   public final Boolean accepts(BaseSelectableItemVo selectableItemVo) {
      // Negates isFolder, so any folder is dropped and everything else passes.
      return !selectableItemVo.isFolder();
   }

   @Override
   public Object invoke(Object o) {
      return accepts((BaseSelectableItemVo) o);
   }
}
