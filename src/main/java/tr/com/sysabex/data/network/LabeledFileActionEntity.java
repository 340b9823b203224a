/*
 * Immutable pair of an optional account uuid and a required file uuid, with equality and hashing
 * over both; the constructor rejects only a null fileUuid.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class LabeledFileActionEntity {
   public static final int $stable = 0;
   private final String accountUuid;
   private final String fileUuid;

   public LabeledFileActionEntity(String accountUuid, String fileUuid) {
      super();
      // Only fileUuid is checked, so accountUuid may be null, and equals and hashCode both handle
      // that case.
      Intrinsics.checkNotNullParameter(fileUuid, "fileUuid");
      this.accountUuid = accountUuid;
      this.fileUuid = fileUuid;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LabeledFileActionEntity)) {
         return false;
      } else {
         LabeledFileActionEntity entity = (LabeledFileActionEntity)other;
         if (!Intrinsics.areEqual(this.accountUuid, entity.accountUuid)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.fileUuid, entity.fileUuid);
         }
      }
   }

   @Override
   public int hashCode() {
      String accountUuid = this.accountUuid;
      int accountUuidHash;
      // A null accountUuid contributes 0, so the hash reduces to fileUuid's own hash: with
      // fileUuid "a" the result is 0*31+97 = 97.
      if (accountUuid == null) {
         accountUuidHash = 0;
      } else {
         accountUuidHash = accountUuid.hashCode();
      }

      return accountUuidHash * 31 + this.fileUuid.hashCode();
   }

   @Override
   public String toString() {
      String accountUuid = this.accountUuid;
      String fileUuid = this.fileUuid;
      return "LabeledFileActionEntity(accountUuid=" + accountUuid + ", fileUuid=" + fileUuid + ")";
   }
}
