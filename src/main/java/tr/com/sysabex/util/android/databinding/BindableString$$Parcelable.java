/*
 * Carries a BindableString through an Android Parcel using Parceler's identity map. write emits
 * one int handle per instance, reusing the handle when the same instance appears again. read maps
 * each new handle to a freshly constructed BindableString and returns the same object for a
 * repeated handle. writeToParcel and CREATOR each start a new IdentityCollection, so handles are
 * meaningful only within one parcel.
 */
package tr.com.sysabex.util.android.databinding;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class BindableString$$Parcelable implements Parcelable, ParcelWrapper {

    public static final Parcelable.Creator<BindableString$$Parcelable> CREATOR = new Parcelable.Creator<BindableString$$Parcelable>() {
        @Override
        public BindableString$$Parcelable createFromParcel(Parcel parcel) {
            return new BindableString$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public BindableString$$Parcelable[] newArray(int size) {
            return new BindableString$$Parcelable[size];
        }

    };

    private BindableString bindableString;

    public BindableString$$Parcelable(BindableString bindableString) {
        this.bindableString = bindableString;
    }

    /**
     * A handle that is found but still reserved means the instance refers back to itself while
     * being built, which ends reading with an exception.
     */
    public static BindableString read(Parcel parcel, IdentityCollection identityMap) {
        int handle = parcel.readInt();
        if (identityMap.containsKey(handle)) {
            if (identityMap.isReserved(handle)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (BindableString) identityMap.get(handle);
        } else {
            // The instance is stored both under the reserved index and under the handle from the
            // parcel, so later reads of that handle find it.
            int i = identityMap.reserve();
            BindableString bindableString = new BindableString();
            identityMap.put(i, bindableString);
            identityMap.put(handle, bindableString);
            return bindableString;
        }
    }

    public static void write(BindableString bindableString, Parcel out, int flags, IdentityCollection identityMap) {
        int handle = identityMap.getKey(bindableString);
        if (handle != -1) {
            out.writeInt(handle);
        } else {
            out.writeInt(identityMap.put(bindableString));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        write(bindableString, out, flags, new IdentityCollection());
    }

    @Override
    public BindableString getParcel() {
        return bindableString;
    }

}
