/*
 * Holds a label type as a uuid, name and color, exposed read-only through getters, with equality,
 * hashing and text form over all three fields. No constructor argument or setter fills the fields
 * here.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class LabelTypeEntity {
   public static final int $stable = 0;
   private String uuid;
   private String name;
   private String color;

   public final String getUuid() {
      return this.uuid;
   }

   public final String getName() {
      return this.name;
   }

   public final String getColor() {
      return this.color;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LabelTypeEntity)) {
         return false;
      } else {
         LabelTypeEntity entity = (LabelTypeEntity)other;
         if (!Intrinsics.areEqual(this.uuid, entity.uuid)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, entity.name)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.color, entity.color);
         }
      }
   }

   @Override
   public int hashCode() {
      // Unlike equals, which tolerates nulls, this needs all three fields to be non-null. It
      // combines them as (uuid*31 + name)*31 + color: for "a", "b", "c" (hashes 97, 98, 99) that
      // is (3007+98)*31+99 = 96354.
      int result = this.uuid.hashCode();
      result = (result * 31 + this.name.hashCode()) * 31;
      return result + this.color.hashCode();
   }

   @Override
   public String toString() {
      String uuid = this.uuid;
      String name = this.name;
      String color = this.color;
      return "LabelTypeEntity(uuid=" + uuid + ", name=" + name + ", color=" + color + ")";
   }
}
