/*
 * Immutable triple of account uuid, item uuid and name, held as one entry in a move-or-copy
 * collection. Equality, hashing and text form cover all three fields.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class MoveAndCopyFileEntity {
   public static final int $stable = 0;
   private final String accountUuid;
   private final String uuid;
   private final String name;

   public MoveAndCopyFileEntity(String accountUuid, String uuid, String name) {
      super();
      // All three arguments are rejected when null, which lets hashCode call hashCode on each
      // field without null checks.
      Intrinsics.checkNotNullParameter(accountUuid, "accountUuid");
      Intrinsics.checkNotNullParameter(uuid, "uuid");
      Intrinsics.checkNotNullParameter(name, "name");
      this.accountUuid = accountUuid;
      this.uuid = uuid;
      this.name = name;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MoveAndCopyFileEntity)) {
         return false;
      } else {
         MoveAndCopyFileEntity entity = (MoveAndCopyFileEntity)other;
         if (!Intrinsics.areEqual(this.accountUuid, entity.accountUuid)) {
            return false;
         } else if (!Intrinsics.areEqual(this.uuid, entity.uuid)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.name, entity.name);
         }
      }
   }

   @Override
   public int hashCode() {
      // The hash is (accountUuid*31 + uuid)*31 + name: for "a", "b", "c" this gives
      // (3007+98)*31+99 = 96354.
      int result = this.accountUuid.hashCode();
      result = (result * 31 + this.uuid.hashCode()) * 31;
      return result + this.name.hashCode();
   }

   @Override
   public String toString() {
      String accountUuid = this.accountUuid;
      String uuid = this.uuid;
      String name = this.name;
      return "MoveAndCopyFileEntity(accountUuid=" + accountUuid + ", uuid=" + uuid + ", name=" + name + ")";
   }
}
