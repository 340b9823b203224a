/*
 * Copies a SharingContactVo into a Parcel and back. Each object is written as an identity id, then
 * its nested info, then the permissions int and role string; read takes them in that same order.
 * Unlike SettingInfoVo, the instance is built through its three-argument constructor, so it exists
 * only after all of its fields have been read.
 */
package tr.com.sysabex.data.ui;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

/**
 * Parcelable wrapper for SharingContactVo. The nested info is written through its own companion
 * using the same IdentityCollection, so ids stay consistent across the tree.
 */
public class SharingContactVo$$Parcelable implements Parcelable, ParcelWrapper {
    public static final Parcelable.Creator<SharingContactVo$$Parcelable> CREATOR = new Parcelable.Creator<SharingContactVo$$Parcelable>() {
        @Override
        public SharingContactVo$$Parcelable createFromParcel(Parcel parcel) {
            return new SharingContactVo$$Parcelable(SharingContactVo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public SharingContactVo$$Parcelable[] newArray(int size) {
            return new SharingContactVo$$Parcelable[size];
        }
    };
    private SharingContactVo sharingContactVo$$0;

    @Override
    public int describeContents() {
        return 0;
    }

    public SharingContactVo$$Parcelable(SharingContactVo sharingContactVo) {
        this.sharingContactVo$$0 = sharingContactVo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.sharingContactVo$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(SharingContactVo sharingContactVo, Parcel parcel, int flags, IdentityCollection parcelIdentityMap) {
        // -1 means this contact has not been written in the current tree; any other id is written
        // alone as a back-reference.
        int id = parcelIdentityMap.getKey(sharingContactVo);
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        parcel.writeInt(parcelIdentityMap.put(sharingContactVo));
        // The nested info is written with the same flags and identity map before the scalar
        // fields, so read must parse it first.
        SharingContactInfoVo$$Parcelable.write(sharingContactVo.getInfo(), parcel, flags, parcelIdentityMap);
        parcel.writeInt(sharingContactVo.getPermissions());
        parcel.writeString(sharingContactVo.getRole());
    }

    public static SharingContactVo read(Parcel parcel, IdentityCollection parcelIdentityMap) {
        int readInt = parcel.readInt();
        // A known id returns the instance already built; an id that is only reserved belongs to an
        // object still under construction and causes ParcelerRuntimeException.
        if (parcelIdentityMap.containsKey(readInt)) {
            if (parcelIdentityMap.isReserved(readInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SharingContactVo) parcelIdentityMap.get(readInt);
        }
        int nextId = parcelIdentityMap.reserve();
        // Java evaluates arguments left to right, so info, permissions and role are read in the
        // order write emitted them; reordering these arguments would misread the parcel.
        SharingContactVo sharingContactVo = new SharingContactVo(SharingContactInfoVo$$Parcelable.read(parcel, parcelIdentityMap), parcel.readInt(), parcel.readString());
        // Registered under both the reserved id and the id read from the parcel, so later
        // references with either id resolve to this instance.
        parcelIdentityMap.put(nextId, sharingContactVo);
        parcelIdentityMap.put(readInt, sharingContactVo);
        return sharingContactVo;
    }

    @Override
    public SharingContactVo getParcel() {
        return this.sharingContactVo$$0;
    }
}
