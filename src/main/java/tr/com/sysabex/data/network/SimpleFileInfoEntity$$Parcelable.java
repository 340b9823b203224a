/*
 * Converts a SimpleFileInfoEntity to and from an Android Parcel with Parceler's
 * IdentityCollection. The static write emits an instance id and hands permissions to
 * PermissionEntity$$Parcelable with the same collection. It then writes name, accountUuid and uuid
 * as strings, and read takes them back in that exact order. Swapping any two string lines on one
 * side would put values in the wrong fields without any error. writeToParcel and CREATOR each
 * begin with a new collection.
 */
package tr.com.sysabex.data.network;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class SimpleFileInfoEntity$$Parcelable implements Parcelable, ParcelWrapper {
    public static final Parcelable.Creator<SimpleFileInfoEntity$$Parcelable> CREATOR = new Parcelable.Creator<SimpleFileInfoEntity$$Parcelable>() {
        @Override // android.os.Parcelable.Creator
        public SimpleFileInfoEntity$$Parcelable createFromParcel(Parcel parcel) {
            return new SimpleFileInfoEntity$$Parcelable(SimpleFileInfoEntity$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override // android.os.Parcelable.Creator
        public SimpleFileInfoEntity$$Parcelable[] newArray(int i) {
            return new SimpleFileInfoEntity$$Parcelable[i];
        }
    };

    private SimpleFileInfoEntity simpleFileInfoEntity;

    public SimpleFileInfoEntity$$Parcelable(SimpleFileInfoEntity simpleFileInfoEntity) {
        this.simpleFileInfoEntity = simpleFileInfoEntity;
    }

    public static SimpleFileInfoEntity read(Parcel parcel, IdentityCollection parcelIdentityMap) {
        int iReadInt = parcel.readInt();
        // An id seen earlier in this parcel returns the already-built object, so shared references
        // stay shared after decoding.
        if (parcelIdentityMap.containsKey(iReadInt)) {
            // Reserved means the object with this id is still being read, so reaching it again
            // signals a cycle, which ends the read with an exception.
            if (parcelIdentityMap.isReserved(iReadInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SimpleFileInfoEntity) parcelIdentityMap.get(iReadInt);
        }
        int iReserveId = parcelIdentityMap.reserve();
        SimpleFileInfoEntity simpleFileInfoEntity = new SimpleFileInfoEntity();
        // Registering the blank object first lets the nested permission read refer back to it.
        parcelIdentityMap.put(iReserveId, simpleFileInfoEntity);
        simpleFileInfoEntity.setPermissions(PermissionEntity$$Parcelable.read(parcel, parcelIdentityMap));
        simpleFileInfoEntity.setName(parcel.readString());
        simpleFileInfoEntity.setAccountUuid(parcel.readString());
        simpleFileInfoEntity.setUuid(parcel.readString());
        parcelIdentityMap.put(iReadInt, simpleFileInfoEntity);
        return simpleFileInfoEntity;
    }

    public static void write(SimpleFileInfoEntity simpleFileInfoEntity, Parcel parcel, int i, IdentityCollection parcelIdentityMap) {
        int id = parcelIdentityMap.getKey(simpleFileInfoEntity);
        // An instance already written in this pass is written again only as its id, which read
        // turns back into the same object.
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        parcel.writeInt(parcelIdentityMap.put(simpleFileInfoEntity));
        PermissionEntity$$Parcelable.write(simpleFileInfoEntity.getPermissions(), parcel, i, parcelIdentityMap);
        parcel.writeString(simpleFileInfoEntity.getName());
        parcel.writeString(simpleFileInfoEntity.getAccountUuid());
        parcel.writeString(simpleFileInfoEntity.getUuid());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // unnamed.ParcelWrapper
    public SimpleFileInfoEntity getParcel() {
        return this.simpleFileInfoEntity;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        write(this.simpleFileInfoEntity, parcel, i, new IdentityCollection());
    }
}
