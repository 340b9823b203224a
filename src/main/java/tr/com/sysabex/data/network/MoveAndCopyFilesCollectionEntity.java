/*
 * Groups move-or-copy entries with a required target account uuid and an optional target folder
 * uuid. Equality and hashing include the items list, so two collections match only when their
 * lists hold equal entries in the same order.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class MoveAndCopyFilesCollectionEntity {
   public static final int $stable = 8;
   private final String targetAccountUuid;
   private final String targetFolderUuid;
   /**
    * The constructor stores the given list instance as it is, so later changes to that list show
    * up in equals, hashCode and toString.
    */
   private List<MoveAndCopyFileEntity> items;

   public MoveAndCopyFilesCollectionEntity(String targetAccountUuid, String targetFolderUuid, List<MoveAndCopyFileEntity> items) {
      super();
      Intrinsics.checkNotNullParameter(targetAccountUuid, "targetAccountUuid");
      // Only targetFolderUuid is left unchecked, so it alone may be null.
      Intrinsics.checkNotNullParameter(items, "items");
      this.targetAccountUuid = targetAccountUuid;
      this.targetFolderUuid = targetFolderUuid;
      this.items = items;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MoveAndCopyFilesCollectionEntity)) {
         return false;
      } else {
         MoveAndCopyFilesCollectionEntity entity = (MoveAndCopyFilesCollectionEntity)other;
         if (!Intrinsics.areEqual(this.targetAccountUuid, entity.targetAccountUuid)) {
            return false;
         } else if (!Intrinsics.areEqual(this.targetFolderUuid, entity.targetFolderUuid)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.items, entity.items);
         }
      }
   }

   @Override
   public int hashCode() {
      int result = this.targetAccountUuid.hashCode() * 31;
      String targetFolderUuid = this.targetFolderUuid;
      int targetFolderUuidHash;
      // A null folder contributes 0. For example, account "a", no folder and an empty list (list
      // hash 1) give (97*31+0)*31+1 = 93218.
      if (targetFolderUuid == null) {
         targetFolderUuidHash = 0;
      } else {
         targetFolderUuidHash = targetFolderUuid.hashCode();
      }

      return (result + targetFolderUuidHash) * 31 + this.items.hashCode();
   }

   @Override
   public String toString() {
      String targetAccountUuid = this.targetAccountUuid;
      String targetFolderUuid = this.targetFolderUuid;
      List<MoveAndCopyFileEntity> items = this.items;
      return "MoveAndCopyFilesCollectionEntity(targetAccountUuid=" + targetAccountUuid + ", targetFolderUuid=" + targetFolderUuid + ", items=" + items + ")";
   }
}
