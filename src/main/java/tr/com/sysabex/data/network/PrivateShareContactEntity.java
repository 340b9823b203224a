/*
 * Describes a contact for private sharing, with six fields exposed by getters. Equality, hashing
 * and toString consider only type, identifier, name and email, so two contacts that differ only in
 * phone number or username compare equal and print the same.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class PrivateShareContactEntity {
   public static final int $stable = 0;
   private String type;
   private String identifier;
   private String name;
   private String email;
   private String phoneNumber;
   private String username;

   public final String getType() {
      return this.type;
   }

   public final String getIdentifier() {
      return this.identifier;
   }

   public final String getName() {
      return this.name;
   }

   public final String getEmail() {
      return this.email;
   }

   public final String getPhoneNumber() {
      return this.phoneNumber;
   }

   public final String getUsername() {
      return this.username;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PrivateShareContactEntity)) {
         return false;
      } else {
         PrivateShareContactEntity entity = (PrivateShareContactEntity)other;
         if (!Intrinsics.areEqual(this.type, entity.type)) {
            return false;
         } else if (!Intrinsics.areEqual(this.identifier, entity.identifier)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, entity.name)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.email, entity.email);
         }
      }
   }

   @Override
   public int hashCode() {
      // type, identifier and email must be non-null here, and only name falls back to 0 when null.
      int result = this.type.hashCode();
      result = (result * 31 + this.identifier.hashCode()) * 31;
      String name = this.name;
      int nameHash;
      if (name == null) {
         nameHash = 0;
      } else {
         nameHash = name.hashCode();
      }

      // For example, type "a", identifier "b", a null name and email "c" give
      // ((97*31+98)*31+0)*31+99 = 2984004.
      return (result + nameHash) * 31 + this.email.hashCode();
   }

   @Override
   public String toString() {
      String type = this.type;
      String identifier = this.identifier;
      String name = this.name;
      String email = this.email;
      return "PrivateShareContactEntity(type=" + type + ", identifier=" + identifier + ", name=" + name + ", email=" + email + ")";
   }
}
