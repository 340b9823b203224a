/*
 * Holds a shared file object's name, type and uuid in read-only fields, with equality, hashing and
 * text form over all three.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class PrivateShareFileObjectEntity {
   public static final int $stable = 0;
   private String name;
   private String type;
   private String uuid;

   public final String getName() {
      return this.name;
   }

   public final String getType() {
      return this.type;
   }

   public final String getUuid() {
      return this.uuid;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PrivateShareFileObjectEntity)) {
         return false;
      } else {
         PrivateShareFileObjectEntity entity = (PrivateShareFileObjectEntity)other;
         if (!Intrinsics.areEqual(this.name, entity.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.type, entity.type)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.uuid, entity.uuid);
         }
      }
   }

   @Override
   public int hashCode() {
      // The hash is (name*31 + type)*31 + uuid and needs all three fields non-null. With "a", "b",
      // "c" it is 96354.
      int result = this.name.hashCode();
      result = (result * 31 + this.type.hashCode()) * 31;
      return result + this.uuid.hashCode();
   }

   @Override
   public String toString() {
      String name = this.name;
      String type = this.type;
      String uuid = this.uuid;
      return "PrivateShareFileObjectEntity(name=" + name + ", type=" + type + ", uuid=" + uuid + ")";
   }
}
