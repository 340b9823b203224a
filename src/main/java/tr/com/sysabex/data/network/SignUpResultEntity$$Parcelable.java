/*
 * Converts a SignUpResultEntity to and from an Android Parcel using Parceler's IdentityCollection,
 * which maps each instance to an integer id. writeToParcel and CREATOR each start a fresh
 * collection and call the static write and read methods. Those methods pass the nested value to
 * SignUpValueEntity$$Parcelable with that same collection. read must consume values in the order
 * write emits them: the instance id, then the value, then status.
 */
package tr.com.sysabex.data.network;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class SignUpResultEntity$$Parcelable implements Parcelable, ParcelWrapper {
    public static final Parcelable.Creator<SignUpResultEntity$$Parcelable> CREATOR = new Parcelable.Creator<SignUpResultEntity$$Parcelable>() {
        @Override // android.os.Parcelable.Creator
        public SignUpResultEntity$$Parcelable createFromParcel(Parcel parcel) {
            return new SignUpResultEntity$$Parcelable(SignUpResultEntity$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override // android.os.Parcelable.Creator
        public SignUpResultEntity$$Parcelable[] newArray(int i) {
            return new SignUpResultEntity$$Parcelable[i];
        }
    };

    private SignUpResultEntity signUpResultEntity;

    public SignUpResultEntity$$Parcelable(SignUpResultEntity signUpResultEntity) {
        this.signUpResultEntity = signUpResultEntity;
    }

    public static SignUpResultEntity read(Parcel parcel, IdentityCollection parcelIdentityMap) {
        int iReadInt = parcel.readInt();
        // A known id means this instance was already decoded from the same parcel, so the existing
        // object is returned rather than a copy.
        if (parcelIdentityMap.containsKey(iReadInt)) {
            // A reserved id marks an object whose read is still running, so meeting it again means
            // a reference cycle, and the read stops with an exception.
            if (parcelIdentityMap.isReserved(iReadInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SignUpResultEntity) parcelIdentityMap.get(iReadInt);
        }
        // The new entity is registered before its fields are read, so nested reads can resolve
        // references back to it.
        int iReserveId = parcelIdentityMap.reserve();
        SignUpResultEntity signUpResultEntity = new SignUpResultEntity();
        parcelIdentityMap.put(iReserveId, signUpResultEntity);
        signUpResultEntity.setValue(SignUpValueEntity$$Parcelable.read(parcel, parcelIdentityMap));
        signUpResultEntity.setStatus(parcel.readString());
        parcelIdentityMap.put(iReadInt, signUpResultEntity);
        return signUpResultEntity;
    }

    public static void write(SignUpResultEntity signUpResultEntity, Parcel parcel, int i, IdentityCollection parcelIdentityMap) {
        // getKey gives -1 for an instance not yet written in this pass; otherwise only its id is
        // written, as a back-reference that read turns into the same object.
        int id = parcelIdentityMap.getKey(signUpResultEntity);
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        parcel.writeInt(parcelIdentityMap.put(signUpResultEntity));
        SignUpValueEntity$$Parcelable.write(signUpResultEntity.getValue(), parcel, i, parcelIdentityMap);
        parcel.writeString(signUpResultEntity.getStatus());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // unnamed.ParcelWrapper
    public SignUpResultEntity getParcel() {
        return this.signUpResultEntity;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        write(this.signUpResultEntity, parcel, i, new IdentityCollection());
    }
}
