/*
 * Carries device information and a latest activity id as a value object whose equality, hash and
 * text form span both fields. Either field may be null.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class LoginEntity {
   public static final int $stable = 0;
   private DeviceInfoEntity deviceInfo;
   private String latestActivityId;

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LoginEntity)) {
         return false;
      } else {
         LoginEntity entity = (LoginEntity)other;
         if (!Intrinsics.areEqual(this.deviceInfo, entity.deviceInfo)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.latestActivityId, entity.latestActivityId);
         }
      }
   }

   @Override
   public int hashCode() {
      DeviceInfoEntity deviceInfo = this.deviceInfo;
      // Each null field contributes 0. With both null the hash is 0*31+0 = 0, and with only
      // latestActivityId "a" set it is 97.
      int latestActivityIdHash = 0;
      int result;
      if (deviceInfo == null) {
         result = 0;
      } else {
         result = deviceInfo.hashCode();
      }

      result *= 31;
      String latestActivityId = this.latestActivityId;
      if (latestActivityId != null) {
         latestActivityIdHash = latestActivityId.hashCode();
      }

      return result + latestActivityIdHash;
   }

   @Override
   public String toString() {
      DeviceInfoEntity deviceInfo = this.deviceInfo;
      String latestActivityId = this.latestActivityId;
      return "LoginEntity(deviceInfo=" + deviceInfo + ", latestActivityId=" + latestActivityId + ")";
   }
}
