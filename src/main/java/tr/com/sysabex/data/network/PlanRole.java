/*
 * Wraps a single role name, which may be null, with equality and hashing on that name.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class PlanRole {
   public static final int $stable = 8;
   private String name;

   public final String getName() {
      return this.name;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PlanRole)) {
         return false;
      } else {
         PlanRole role = (PlanRole)other;
         return Intrinsics.areEqual(this.name, role.name);
      }
   }

   @Override
   public int hashCode() {
      String name = this.name;
      // A null name hashes to 0, which is consistent with equals treating two null names as equal.
      return name == null ? 0 : name.hashCode();
   }

   @Override
   public String toString() {
      String name = this.name;
      return "PlanRole(name=" + name + ")";
   }
}
