/*
 * Wraps a BaseBindableObservable so it can travel through an Android Parcel, using Parceler's
 * identity map so one instance written twice is read back as one instance. writeToParcel and
 * CREATOR each start a fresh IdentityCollection, so handles are valid only within one parcel.
 * write puts an int handle, and read turns that handle back into an object, creating a new
 * instance the first time a handle appears.
 */
package tr.com.sysabex.util.android.databinding;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class BaseBindableObservable$$Parcelable implements Parcelable, ParcelWrapper {

    public static final Parcelable.Creator<BaseBindableObservable$$Parcelable> CREATOR = new Parcelable.Creator<BaseBindableObservable$$Parcelable>() {
        @Override
        public BaseBindableObservable$$Parcelable createFromParcel(Parcel parcel) {
            return new BaseBindableObservable$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public BaseBindableObservable$$Parcelable[] newArray(int size) {
            return new BaseBindableObservable$$Parcelable[size];
        }

    };

    private BaseBindableObservable modelObject;

    public BaseBindableObservable$$Parcelable(BaseBindableObservable modelObject) {
        this.modelObject = modelObject;
    }

    /**
     * A handle already in the map returns the stored instance. A handle whose slot is still
     * reserved means the object is still being built and refers back to itself, so reading stops
     * with an exception.
     */
    public static BaseBindableObservable read(Parcel parcel, IdentityCollection identityMap) {
        int handle = parcel.readInt();
        if (identityMap.containsKey(handle)) {
            if (identityMap.isReserved(handle)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (BaseBindableObservable) identityMap.get(handle);
        } else {
            int i = identityMap.reserve();
            BaseBindableObservable modelObject = new BaseBindableObservable();
            identityMap.put(i, modelObject);
            identityMap.put(handle, modelObject);
            return modelObject;
        }
    }

    public static void write(BaseBindableObservable modelObject, Parcel out, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an object not yet written in this parcel; put then assigns it the
        // next key, which is the int read later consumes first.
        int handle = identityMap.getKey(modelObject);
        if (handle != -1) {
            out.writeInt(handle);
        } else {
            out.writeInt(identityMap.put(modelObject));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        write(modelObject, out, flags, new IdentityCollection());
    }

    @Override
    public BaseBindableObservable getParcel() {
        return modelObject;
    }

}
