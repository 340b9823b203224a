/*
 * Read-only pair of file uuid and account uuid, with equality, hashing and text form over both
 * fields.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class NewDocumentFileEntity {
   public static final int $stable = 0;
   private String fileUuid;
   private String accountUuid;

   public final String getFileUuid() {
      return this.fileUuid;
   }

   public final String getAccountUuid() {
      return this.accountUuid;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NewDocumentFileEntity)) {
         return false;
      } else {
         NewDocumentFileEntity entity = (NewDocumentFileEntity)other;
         if (!Intrinsics.areEqual(this.fileUuid, entity.fileUuid)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.accountUuid, entity.accountUuid);
         }
      }
   }

   @Override
   public int hashCode() {
      // Both fields must be non-null here, even though equals accepts nulls. For "a" and "b" the
      // hash is 97*31+98 = 3105.
      int result = this.fileUuid.hashCode();
      return result * 31 + this.accountUuid.hashCode();
   }

   @Override
   public String toString() {
      String fileUuid = this.fileUuid;
      String accountUuid = this.accountUuid;
      return "NewDocumentFileEntity(fileUuid=" + fileUuid + ", accountUuid=" + accountUuid + ")";
   }
}
