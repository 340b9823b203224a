/*
 * Describes a parent account through a uuid, status, contact, name and tax number, exposed through
 * getters only. Equality, hashing and text form span all five fields.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class ParentAccountInfoEntity {
   public static final int $stable = 0;
   private String uuid;
   private String status;
   private ContactEntity contact;
   private String name;
   private String taxNo;

   public final String getUuid() {
      return this.uuid;
   }

   public final String getStatus() {
      return this.status;
   }

   public final ContactEntity getContact() {
      return this.contact;
   }

   public final String getName() {
      return this.name;
   }

   public final String getTaxNo() {
      return this.taxNo;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ParentAccountInfoEntity)) {
         return false;
      } else {
         ParentAccountInfoEntity entity = (ParentAccountInfoEntity)other;
         if (!Intrinsics.areEqual(this.uuid, entity.uuid)) {
            return false;
         } else if (!Intrinsics.areEqual(this.status, entity.status)) {
            return false;
         } else if (!Intrinsics.areEqual(this.contact, entity.contact)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, entity.name)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.taxNo, entity.taxNo);
         }
      }
   }

   @Override
   public int hashCode() {
      // uuid and contact are hashed directly, so they must be non-null; status, name and taxNo
      // each fall back to 0 when null.
      int result = this.uuid.hashCode();
      // One local variable is reused for status, then name, then taxNo, and each hash is folded in
      // before the variable is overwritten.
      String text = this.status;
      int taxNoHash = 0;
      int textHash;
      if (text == null) {
         textHash = 0;
      } else {
         textHash = text.hashCode();
      }

      // This folds as (uuid*31 + status)*31 + contact, and a null status only adds 0 at its step.
      result = (result * 31 + textHash) * 31 + this.contact.hashCode();
      text = this.name;
      if (text == null) {
         textHash = 0;
      } else {
         textHash = text.hashCode();
      }

      // The final shape is (((uuid*31+status)*31+contact)*31+name)*31+taxNo, the multiply-by-31
      // chain taken in field order.
      result = (result * 31 + textHash) * 31;
      text = this.taxNo;
      if (text != null) {
         taxNoHash = text.hashCode();
      }

      return result + taxNoHash;
   }

   @Override
   public String toString() {
      String uuid = this.uuid;
      String status = this.status;
      ContactEntity contact = this.contact;
      String name = this.name;
      String taxNo = this.taxNo;
      return "ParentAccountInfoEntity(uuid=" + uuid + ", status=" + status + ", contact=" + contact + ", name=" + name + ", taxNo=" + taxNo + ")";
   }
}
