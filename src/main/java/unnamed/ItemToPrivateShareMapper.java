/*
 * Stateless shared mapper that turns a file item into a PrivateShareItemEntity of account uuid and
 * item uuid. moveToTrash uses it to build the trash request.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.network.PrivateShareItemEntity;
import tr.com.sysabex.data.ui.BaseFileItemVo;

final class ItemToPrivateShareMapper extends Lambda implements Function1 {
   public static final ItemToPrivateShareMapper INSTANCE = new ItemToPrivateShareMapper();

   ItemToPrivateShareMapper() {
      super(1);
   }

   public final PrivateShareItemEntity map(BaseFileItemVo item) {
      String accountUuid = item.getAccountUuid();
      // checkNotNull throws if either uuid is missing, and inside the Rx map that fails the
      // delete.
      Intrinsics.checkNotNull(accountUuid);
      String uuid = item.getUuid();
      Intrinsics.checkNotNull(uuid);
      return new PrivateShareItemEntity(accountUuid, uuid);
   }

   @Override
   public Object invoke(Object o) {
      return map((BaseFileItemVo) o);
   }
}
