/*
 * Wraps a LoginNeedEntity so it can travel in an Android Parcel, writing and reading its four
 * strings in the fixed order password, phoneNumber, eulaId, email. One IdentityCollection is
 * shared across a write or read pass, so an instance seen twice is stored the second time as just
 * its integer identity. The CREATOR rebuilds the wrapper through read, and getParcel hands back
 * the wrapped entity.
 */
package tr.com.sysabex.data.network;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class LoginNeedEntity$$Parcelable implements Parcelable, ParcelWrapper {

  private LoginNeedEntity loginNeedEntity;

  public LoginNeedEntity$$Parcelable(LoginNeedEntity entity) {
    loginNeedEntity = entity;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A fresh IdentityCollection on each call means repeated instances are only recognised within
    // this one write.
    LoginNeedEntity$$Parcelable.write(loginNeedEntity, parcel, flags, new IdentityCollection());
  }

  public static void write(LoginNeedEntity entity, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(entity);
    if (identity != -1) {
      // already written once, only its identity is stored
      parcel.writeInt(identity);
    } else {
      // On first sighting the instance is registered and its new identity written, then the field
      // values follow. The read side must consume them in this same order.
      identity = identityMap.put(entity);
      parcel.writeInt(identity);
      parcel.writeString(entity.getPassword());
      parcel.writeString(entity.getPhoneNumber());
      parcel.writeString(entity.getEulaId());
      parcel.writeString(entity.getEmail());
    }
  }

  @Override
  public LoginNeedEntity getParcel() {
    return loginNeedEntity;
  }

  @SuppressWarnings("unchecked")
  public static LoginNeedEntity read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // An identity already in the map refers to an instance built earlier in this read, so that
    // instance is returned and no fields are read, since none were written for it.
    if (identityMap.containsKey(identity)) {
      // A reserved identity means the instance is still being filled, so returning it would hand
      // out a half-built object.
      if ((identityMap.isReserved(identity))) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (LoginNeedEntity)identityMap.get(identity);
    } else {
      LoginNeedEntity entity;
      {
        // The slot is reserved and filled before the fields are read, so a nested reference back
        // to this instance can be found in the map.
        int reservation = identityMap.reserve();
        entity = new LoginNeedEntity();
        identityMap.put(reservation, entity);
        entity.setPassword(parcel.readString());
        entity.setPhoneNumber(parcel.readString());
        entity.setEulaId(parcel.readString());
        entity.setEmail(parcel.readString());
        // The entity is recorded under the identity read from the parcel, so later references to
        // that identity resolve to this object.
        identityMap.put(identity, entity);
        return entity;
      }
    }
  }

  @Override
  public int describeContents() {
    // Reports no special contents such as file descriptors.
    return 0;
  }

  public static final Parcelable.Creator<LoginNeedEntity$$Parcelable> CREATOR = new Parcelable.Creator<LoginNeedEntity$$Parcelable>() {
    @SuppressWarnings({
      "unchecked",
      "UnnecessaryLocalVariable"
    })
    @Override
    public LoginNeedEntity$$Parcelable createFromParcel(Parcel parcel) {
      // Each unparcel starts with an empty identity map, matching the fresh map used in
      // writeToParcel.
      return new LoginNeedEntity$$Parcelable(LoginNeedEntity$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public LoginNeedEntity$$Parcelable[] newArray(int size) {
      return new LoginNeedEntity$$Parcelable[size];
    }
  };
}
