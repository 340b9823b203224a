/*
 * Mutable holder for a password, phone number, eulaId and email, marked for Parceler so that its
 * wrapper copies the four fields through these getters and setters.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import org.parceler.Parcel;

@Parcel
@StabilityInferred(parameters = 0)
public final class LoginNeedEntity {
   public static final int $stable = 8;
   private String password;
   private String phoneNumber;
   private String eulaId;
   private String email;

   public final String getPassword() {
      return this.password;
   }

   public final void setPassword(String password) {
      this.password = password;
   }

   public final String getPhoneNumber() {
      return this.phoneNumber;
   }

   public final void setPhoneNumber(String phoneNumber) {
      this.phoneNumber = phoneNumber;
   }

   public final String getEulaId() {
      return this.eulaId;
   }

   public final void setEulaId(String eulaId) {
      this.eulaId = eulaId;
   }

   public final String getEmail() {
      return this.email;
   }

   public final void setEmail(String email) {
      this.email = email;
   }
}
