/*
 * Guards folder deletion in deleteFiles by throwing DeleteFolderFromUploadQueueException when the
 * upload queue still holds uploads for a folder. Inside the Rx chain the throw becomes an error,
 * so the whole delete stops before anything is trashed.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.ui.BaseFileItemVo;
import tr.com.sysabex.exceptions.DeleteFolderFromUploadQueueException;
import kotlin.Unit;

final class FolderDeleteGuard extends Lambda implements Function1 {
   final BaseFileActionsPresenter presenter;

   FolderDeleteGuard(BaseFileActionsPresenter presenter) {
      super(1);
      this.presenter = presenter;
   }

   public final void check(BaseFileItemVo item) {
      // Files pass without any check; only folders consult the upload queue.
      if (item.isFolder()) {
         UploadQueueManager uploadQueueManager = BaseFileActionsPresenter.access$getUploadQueueManager(this.presenter);
         String accountUuid = item.getAccountUuid();
         Intrinsics.checkNotNull(accountUuid);
         String uuid = item.getUuid();
         Intrinsics.checkNotNull(uuid);
         // The queue is checked by the folder's account uuid and uuid, and both must be non-null.
         if (uploadQueueManager.hasUploadForFolder(accountUuid, uuid)) {
            throw new DeleteFolderFromUploadQueueException();
         }
      }
   }

   @Override
   public Object invoke(Object o) {
      check((BaseFileItemVo) o);
      return Unit.INSTANCE;
   }
}
