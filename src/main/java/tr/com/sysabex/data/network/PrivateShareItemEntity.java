/*
 * Immutable pair of account uuid and item uuid, with equality over both; the constructor rejects
 * null for either.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class PrivateShareItemEntity {
   public static final int $stable = 0;
   private final String accountUuid;
   private final String uuid;

   public PrivateShareItemEntity(String accountUuid, String uuid) {
      super();
      // Because both values are null-checked here, hashCode can call hashCode on each field
      // without a guard.
      Intrinsics.checkNotNullParameter(accountUuid, "accountUuid");
      Intrinsics.checkNotNullParameter(uuid, "uuid");
      this.accountUuid = accountUuid;
      this.uuid = uuid;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PrivateShareItemEntity)) {
         return false;
      } else {
         PrivateShareItemEntity entity = (PrivateShareItemEntity)other;
         if (!Intrinsics.areEqual(this.accountUuid, entity.accountUuid)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.uuid, entity.uuid);
         }
      }
   }

   @Override
   public int hashCode() {
      // The fields combine as accountUuid*31 + uuid: for "a" and "b" that is 97*31+98 = 3105.
      int result = this.accountUuid.hashCode();
      return result * 31 + this.uuid.hashCode();
   }

   @Override
   public String toString() {
      String accountUuid = this.accountUuid;
      String uuid = this.uuid;
      return "PrivateShareItemEntity(accountUuid=" + accountUuid + ", uuid=" + uuid + ")";
   }
}
