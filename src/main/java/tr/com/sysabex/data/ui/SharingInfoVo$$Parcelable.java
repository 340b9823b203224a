/*
 * Wraps a SharingInfoVo as an Android Parcelable using Parceler's IdentityCollection. write puts
 * the share flag, the contact list and the status into the parcel. Each contact goes to
 * SharingContactVo$$Parcelable with the same collection, and read rebuilds everything in the same
 * order. An object already in the collection travels as its key alone and reads back as that same
 * instance. The parcel carries no field names, so write and read must keep an identical field
 * order.
 */
package tr.com.sysabex.data.ui;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class SharingInfoVo$$Parcelable implements Parcelable, ParcelWrapper {

    /**
     * The wrapped instance, stored as given and returned by getParcel.
     */
    private SharingInfoVo sharingInfoVo$$0;

    public static final Creator<SharingInfoVo$$Parcelable> CREATOR = new Creator<SharingInfoVo$$Parcelable>() {
        @Override
        public SharingInfoVo$$Parcelable createFromParcel(Parcel parcel) {
            // Each parcel is decoded with a fresh IdentityCollection, so its keys refer only to
            // objects inside this one parcel.
            return new SharingInfoVo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SharingInfoVo$$Parcelable[] newArray(int size) {
            return new SharingInfoVo$$Parcelable[size];
        }
    };

    public SharingInfoVo$$Parcelable(SharingInfoVo sharingInfoVo$$2) {
        sharingInfoVo$$0 = sharingInfoVo$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(sharingInfoVo$$0, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static void write(SharingInfoVo sharingInfoVo$$2, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(sharingInfoVo$$2);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // On first sighting the new key goes out ahead of the fields, so read can register the
            // instance before it reads the nested contacts.
            parcel.writeInt(identityMap.put(sharingInfoVo$$2));
            parcel.writeInt(sharingInfoVo$$2.isShareWithUser() ? 1 : 0);
            if (sharingInfoVo$$2.getContacts() == null) {
                // -1 marks a null list and keeps it apart from an empty list, which writes 0 and
                // reads back as an empty ArrayList.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(sharingInfoVo$$2.getContacts().size());
                for (SharingContactVo sharingContactVo$$0 : sharingInfoVo$$2.getContacts()) {
                    SharingContactVo$$Parcelable.write(sharingContactVo$$0, parcel, flags, identityMap);
                }
            }
            parcel.writeString(sharingInfoVo$$2.getStatus());
        }
    }

    public static SharingInfoVo read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (SharingInfoVo) identityMap.get(identity);
            }
        } else {
            // The key is reserved and the empty instance registered before any nested read, so a
            // contact pointing back here resolves to this object; meeting a key that is still
            // reserved throws above.
            int key = identityMap.reserve();
            SharingInfoVo sharingInfoVo$$1 = new SharingInfoVo();
            identityMap.put(key, sharingInfoVo$$1);
            // Only 1 reads as true; any other int gives false.
            sharingInfoVo$$1.setShareWithUser(parcel.readInt() == 1);
            ArrayList<SharingContactVo> list$$0;
            int count$$0 = parcel.readInt();
            if (count$$0 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new ArrayList<SharingContactVo>(count$$0);
                for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
                    list$$0.add(SharingContactVo$$Parcelable.read(parcel, identityMap));
                }
            }
            sharingInfoVo$$1.setContacts(list$$0);
            sharingInfoVo$$1.setStatus(parcel.readString());
            // Registers the finished instance under the key taken from the parcel, which later
            // back-references in the same parcel use.
            identityMap.put(identity, sharingInfoVo$$1);
            return sharingInfoVo$$1;
        }
    }

    @Override
    public SharingInfoVo getParcel() {
        return sharingInfoVo$$0;
    }
}
