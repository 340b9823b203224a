/*
 * Carries a BindableBoolean through an Android Parcel with Parceler's identity map. write emits an
 * int handle and, the first time an instance is seen, its value as 1 or 0. read consumes the same
 * ints in the same order, rebuilding one BindableBoolean per handle and returning the shared
 * instance for repeated handles. Each writeToParcel and createFromParcel uses a new
 * IdentityCollection, so handles hold only within one parcel.
 */
package tr.com.sysabex.util.android.databinding;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class BindableBoolean$$Parcelable implements Parcelable, ParcelWrapper {
    private BindableBoolean bindableBoolean;

    public static final Parcelable.Creator<BindableBoolean$$Parcelable> CREATOR
            = new Parcelable.Creator<BindableBoolean$$Parcelable>() {
        @Override
        public BindableBoolean$$Parcelable createFromParcel(Parcel parcel) {
            return new BindableBoolean$$Parcelable(BindableBoolean$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public BindableBoolean$$Parcelable[] newArray(int size) {
            return new BindableBoolean$$Parcelable[size];
        }
    };

    public BindableBoolean$$Parcelable(BindableBoolean bindableBoolean) {
        this.bindableBoolean = bindableBoolean;
    }

    public static BindableBoolean read(
            Parcel parcel,
            IdentityCollection identityMap
    ) {
        int handle = parcel.readInt();
        if (identityMap.containsKey(handle)) {
            if (identityMap.isReserved(handle)) {
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."
                );
            }
            return (BindableBoolean) identityMap.get(handle);
        }

        int i = identityMap.reserve();
        BindableBoolean bindableBoolean = new BindableBoolean();

        identityMap.put(i, bindableBoolean);
        // Any int other than 1 reads as false. For example, a written true yields the pair key, 1
        // and comes back as true, while false yields key, 0.
        bindableBoolean.setValue(parcel.readInt() == 1);
        identityMap.put(handle, bindableBoolean);
        return bindableBoolean;
    }

    public static void write(
            BindableBoolean bindableBoolean,
            Parcel out,
            int flags,
            IdentityCollection identityMap
    ) {
        int handle = identityMap.getKey(bindableBoolean);
        if (handle != -1) {
            out.writeInt(handle);
        } else {
            // The value follows only the first write of an instance; a repeat writes the handle
            // alone. This matches read, which returns early for known handles without reading a
            // value.
            out.writeInt(identityMap.put(bindableBoolean));
            out.writeInt(bindableBoolean.getValue() ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        write(bindableBoolean, out, flags, new IdentityCollection());
    }

    @Override
    public BindableBoolean getParcel() {
        return bindableBoolean;
    }

}
