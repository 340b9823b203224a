/*
 * Wraps a SortTypeVo as an Android Parcelable using Parceler's IdentityCollection. write sends the
 * arrangement, the arrangement-button flag, the sort type and the menu flag. It then sends the
 * usage object through BaseUsageVo$$Parcelable on the same collection, and read takes all of them
 * back in that order. An instance already in the collection travels as its key only and reads back
 * as the same object.
 */
package tr.com.sysabex.data.ui;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class SortTypeVo$$Parcelable implements Parcelable, ParcelWrapper {

    private SortTypeVo sortTypeVo$$0;

    public static final Creator<SortTypeVo$$Parcelable> CREATOR = new Creator<SortTypeVo$$Parcelable>() {
        @Override
        public SortTypeVo$$Parcelable createFromParcel(Parcel parcel) {
            // Each parcel decodes with its own IdentityCollection, so keys never carry across
            // parcels.
            return new SortTypeVo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SortTypeVo$$Parcelable[] newArray(int size) {
            return new SortTypeVo$$Parcelable[size];
        }
    };

    public SortTypeVo$$Parcelable(SortTypeVo sortTypeVo$$2) {
        sortTypeVo$$0 = sortTypeVo$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(sortTypeVo$$0, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static void write(SortTypeVo sortTypeVo$$2, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(sortTypeVo$$2);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The new key comes before the fields, so read can register the object before it reads
            // the nested usage object.
            parcel.writeInt(identityMap.put(sortTypeVo$$2));
            parcel.writeInt(sortTypeVo$$2.getArrangement());
            // Booleans go out as 1 or 0, and read maps only 1 back to true.
            parcel.writeInt(sortTypeVo$$2.getShowArrangementButton() ? 1 : 0);
            parcel.writeInt(sortTypeVo$$2.getSortType());
            parcel.writeInt(sortTypeVo$$2.isSortMenuVisible() ? 1 : 0);
            // Must stay last to match read. The usage object shares the identity collection, so an
            // object already written is sent as its key only.
            BaseUsageVo$$Parcelable.write(sortTypeVo$$2.getUsageVo(), parcel, flags, identityMap);
        }
    }

    public static SortTypeVo read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (SortTypeVo) identityMap.get(identity);
            }
        } else {
            // Reserving the key first lets a nested back-reference to this object be detected; a
            // reserved key met again throws above.
            int key = identityMap.reserve();
            SortTypeVo sortTypeVo$$1 = new SortTypeVo();
            identityMap.put(key, sortTypeVo$$1);
            sortTypeVo$$1.setArrangement(parcel.readInt());
            sortTypeVo$$1.setShowArrangementButton(parcel.readInt() == 1);
            sortTypeVo$$1.setSortType(parcel.readInt());
            sortTypeVo$$1.setSortMenuVisible(parcel.readInt() == 1);
            sortTypeVo$$1.setUsageVo((BaseUsageVo)BaseUsageVo$$Parcelable.read(parcel, identityMap));
            identityMap.put(identity, sortTypeVo$$1);
            return sortTypeVo$$1;
        }
    }

    @Override
    public SortTypeVo getParcel() {
        return sortTypeVo$$0;
    }
}
