/*
 * Wraps a BaseFileContainerTabVo so it can travel through an Android Parcel. The write side emits
 * an identity id and, the first time an instance is seen, its showEmptyScreen flag as an int. The
 * read side mirrors this and returns an already rebuilt instance when an id repeats. One
 * IdentityCollection tracks instances across a single read or write pass, which is why CREATOR and
 * writeToParcel each start a fresh one.
 */
package tr.com.sysabex.data.ui;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class BaseFileContainerTabVo$$Parcelable implements Parcelable, ParcelWrapper {
    public static final Parcelable.Creator<BaseFileContainerTabVo$$Parcelable> CREATOR = new Parcelable.Creator<BaseFileContainerTabVo$$Parcelable>() {

        @Override
        public BaseFileContainerTabVo$$Parcelable createFromParcel(Parcel parcel) {
            return new BaseFileContainerTabVo$$Parcelable(BaseFileContainerTabVo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public BaseFileContainerTabVo$$Parcelable[] newArray(int i) {
            return new BaseFileContainerTabVo$$Parcelable[i];
        }
    };
    private BaseFileContainerTabVo baseFileContainerTabVo$$0;

    public BaseFileContainerTabVo$$Parcelable(BaseFileContainerTabVo baseFileContainerTabVo) {
        this.baseFileContainerTabVo$$0 = baseFileContainerTabVo;
    }

    public static BaseFileContainerTabVo read(Parcel parcel, IdentityCollection parcelIdentityMap) {
        int readInt = parcel.readInt();
        // An id already in the map points either at an instance still being built, which is
        // treated as a loop and rejected, or at a finished one that is reused.
        if (parcelIdentityMap.containsKey(readInt)) {
            if (parcelIdentityMap.isReserved(readInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (BaseFileContainerTabVo) parcelIdentityMap.get(readInt);
        }
        // The new object is registered under a reserved id before its fields are read.
        int nextId = parcelIdentityMap.reserve();
        BaseFileContainerTabVo baseFileContainerTabVo = new BaseFileContainerTabVo();
        parcelIdentityMap.put(nextId, baseFileContainerTabVo);
        baseFileContainerTabVo.setShowEmptyScreen(parcel.readInt() == 1);
        // It is then also stored under the id taken from the parcel, so later references to that
        // id in the same pass resolve to this object.
        parcelIdentityMap.put(readInt, baseFileContainerTabVo);
        return baseFileContainerTabVo;
    }

    public static void write(BaseFileContainerTabVo baseFileContainerTabVo, Parcel parcel, int i, IdentityCollection parcelIdentityMap) {
        int id = parcelIdentityMap.getKey(baseFileContainerTabVo);
        // A result of -1 means this instance has not been written in this pass; any other value
        // means only its id is written, and read finds the object in its map.
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        parcel.writeInt(parcelIdentityMap.put(baseFileContainerTabVo));
        // True becomes 1 and false becomes 0; read treats only 1 as true.
        parcel.writeInt(baseFileContainerTabVo.isShowEmptyScreen() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BaseFileContainerTabVo getParcel() {
        return this.baseFileContainerTabVo$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(this.baseFileContainerTabVo$$0, parcel, i, new IdentityCollection());
    }
}
