/*
 * Writes a BaseUsageVo into an Android Parcel and rebuilds it from one, acting as the Parcelable
 * wrapper around that object. writeToParcel and CREATOR.createFromParcel each start a fresh
 * IdentityCollection and pass it to the static write and read. Those two methods must agree on
 * field order: progress, total bytes, used bytes, then the unlimited flag. The identity map lets
 * an instance met twice in one pass be written once and read back as a single object.
 */
package tr.com.sysabex.data.ui;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class BaseUsageVo$$Parcelable implements Parcelable, ParcelWrapper {

    private BaseUsageVo baseUsageVo;

    public static final Creator<BaseUsageVo$$Parcelable> CREATOR = new Creator<BaseUsageVo$$Parcelable>() {

        public BaseUsageVo$$Parcelable createFromParcel(Parcel parcel) {
            // Each unparcel call starts its own identity map, so shared instances are only matched
            // within a single read.
            return new BaseUsageVo$$Parcelable(BaseUsageVo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public BaseUsageVo$$Parcelable[] newArray(int size) {
            return new BaseUsageVo$$Parcelable[size];
        }
    };

    public BaseUsageVo$$Parcelable(BaseUsageVo baseUsageVo) {
        this.baseUsageVo = baseUsageVo;
    }

    public BaseUsageVo getParcel() {
        return baseUsageVo;
    }

    /**
     * Writes either the key of an instance already seen in this pass, or a new key followed by its
     * fields. Each nullable long is preceded by an int marker: -1 for null, or 1 followed by the
     * long. For example, totalBytes null and usedBytes 500 writes -1, then 1 and 500.
     */
    public static void write(BaseUsageVo list$$0, Parcel parcel, int flags, IdentityCollection identityMap) {
        int id$$0 = identityMap.getKey(list$$0);
        if (id$$0 != -1) {
            parcel.writeInt(id$$0);
        } else {
            parcel.writeInt(identityMap.put(list$$0));
            parcel.writeFloat(list$$0.getCurrentProgress());
            if (list$$0.getTotalBytes() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(list$$0.getTotalBytes());
            }
            if (list$$0.getUsedBytes() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(list$$0.getUsedBytes());
            }
            parcel.writeInt(list$$0.getUnlimitedStorage() ? 1 : 0);
        }
    }

    /**
     * Mirrors write step for step; a change to the read order here or the write order there
     * corrupts every field after it. A key already in the map returns the earlier object, unless
     * that key is still reserved, which signals a loop and throws.
     */
    public static BaseUsageVo read(Parcel parcel, IdentityCollection identityMap) {
        int id$$0 = parcel.readInt();
        if (identityMap.containsKey(id$$0)) {
            if (identityMap.isReserved(id$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (BaseUsageVo) identityMap.get(id$$0);
        } else {
            // The new object is registered in the map before its fields are read, so the map holds
            // it while it is being filled.
            int id$$1 = identityMap.reserve();
            BaseUsageVo list$$1 = new BaseUsageVo();
            identityMap.put(id$$1, list$$1);
            list$$1.setCurrentProgress(parcel.readFloat());
            list$$1.setTotalBytes((parcel.readInt() < 0) ? null : parcel.readLong());
            list$$1.setUsedBytes((parcel.readInt() < 0) ? null : parcel.readLong());
            list$$1.setUnlimitedStorage(parcel.readInt() == 1);
            identityMap.put(id$$0, list$$1);
            return list$$1;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(baseUsageVo, parcel, flags, new IdentityCollection());
    }
}
