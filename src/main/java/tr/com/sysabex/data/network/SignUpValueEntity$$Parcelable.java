/*
 * Converts a SignUpValueEntity to and from an Android Parcel, sharing Parceler's
 * IdentityCollection with any enclosing read or write, as SignUpResultEntity$$Parcelable does for
 * its value field. After the instance id, the parcel holds expectedInputLength as an int, the
 * remaining time as a long in milliseconds, and referenceToken as a string. action and the minute
 * count are not carried. writeToParcel and CREATOR each start a fresh collection, while nested
 * callers pass their own.
 */
package tr.com.sysabex.data.network;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class SignUpValueEntity$$Parcelable implements Parcelable, ParcelWrapper {
    public static final Parcelable.Creator<SignUpValueEntity$$Parcelable> CREATOR = new Parcelable.Creator<SignUpValueEntity$$Parcelable>() {
        @Override // android.os.Parcelable.Creator
        public SignUpValueEntity$$Parcelable createFromParcel(Parcel parcel) {
            return new SignUpValueEntity$$Parcelable(SignUpValueEntity$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override // android.os.Parcelable.Creator
        public SignUpValueEntity$$Parcelable[] newArray(int i) {
            return new SignUpValueEntity$$Parcelable[i];
        }
    };

    private SignUpValueEntity signUpValueEntity;

    public SignUpValueEntity$$Parcelable(SignUpValueEntity signUpValueEntity) {
        this.signUpValueEntity = signUpValueEntity;
    }

    public static SignUpValueEntity read(Parcel parcel, IdentityCollection parcelIdentityMap) {
        int iReadInt = parcel.readInt();
        // Returning the stored instance keeps one object per id, so two references to the same
        // entity still point to one object after decoding.
        if (parcelIdentityMap.containsKey(iReadInt)) {
            if (parcelIdentityMap.isReserved(iReadInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SignUpValueEntity) parcelIdentityMap.get(iReadInt);
        }
        int iReserveId = parcelIdentityMap.reserve();
        SignUpValueEntity signUpValueEntity = new SignUpValueEntity();
        // Registered before its fields are read, so a nested reference back to this object
        // resolves instead of building another.
        parcelIdentityMap.put(iReserveId, signUpValueEntity);
        signUpValueEntity.setExpectedInputLength(parcel.readInt());
        // setRemainingTimeInMillis stores the long as is, so the rebuilt entity keeps the
        // milliseconds that were computed at write time.
        signUpValueEntity.setRemainingTimeInMillis(parcel.readLong());
        signUpValueEntity.setReferenceToken(parcel.readString());
        parcelIdentityMap.put(iReadInt, signUpValueEntity);
        return signUpValueEntity;
    }

    public static void write(SignUpValueEntity signUpValueEntity, Parcel parcel, int i, IdentityCollection parcelIdentityMap) {
        int id = parcelIdentityMap.getKey(signUpValueEntity);
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        parcel.writeInt(parcelIdentityMap.put(signUpValueEntity));
        parcel.writeInt(signUpValueEntity.getExpectedInputLength());
        // This goes through getRemainingTimeInMillis, so a zero millisecond value is first
        // replaced by minutes times 60000; for example, 2 minutes writes 120000.
        parcel.writeLong(signUpValueEntity.getRemainingTimeInMillis());
        parcel.writeString(signUpValueEntity.getReferenceToken());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // unnamed.ParcelWrapper
    public SignUpValueEntity getParcel() {
        return this.signUpValueEntity;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        write(this.signUpValueEntity, parcel, i, new IdentityCollection());
    }
}
