package tr.com.sysabex.data.network;

import android.os.Parcel;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

/**
 * Writes and reads a PermissionEntity inside the parcels of the file entities: the identity int,
 * then the bitmask.
 */
public class PermissionEntity$$Parcelable {

  public static void write(PermissionEntity entity, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(entity);
    if (identity != -1) {
      // already written once (or null), only its identity is stored
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(entity));
      parcel.writeInt(entity.getBitmask());
    }
  }

  public static PermissionEntity read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected while building Parcelable and deserialization cannot continue.");
      }
      return (PermissionEntity) identityMap.get(identity);
    }
    PermissionEntity entity = new PermissionEntity(parcel.readInt());
    identityMap.put(identity, entity);
    return entity;
  }
}
