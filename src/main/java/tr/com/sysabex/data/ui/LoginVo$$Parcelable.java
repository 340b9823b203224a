/*
 * Wraps a LoginVo so it can be sent through an Android Parcel, writing and reading its error hint
 * and optional warning resource. Both directions key each instance by an integer from an
 * IdentityCollection. An instance already written is sent as its key alone, and on reading, a
 * known key returns the instance built earlier. The read order (key, hint, presence int, value)
 * must mirror write exactly.
 */
package tr.com.sysabex.data.ui;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class LoginVo$$Parcelable implements Parcelable, ParcelWrapper {
    public static final Creator<LoginVo$$Parcelable> CREATOR = new Creator<LoginVo$$Parcelable>() {
        @Override
        public LoginVo$$Parcelable createFromParcel(Parcel parcel) {
            return new LoginVo$$Parcelable(LoginVo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public LoginVo$$Parcelable[] newArray(int size) {
            return new LoginVo$$Parcelable[size];
        }
    };
    private LoginVo loginVo$$0;

    public LoginVo$$Parcelable(LoginVo loginVo) {
        this.loginVo$$0 = loginVo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.loginVo$$0, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public LoginVo getParcel() {
        return this.loginVo$$0;
    }

    public static LoginVo read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // On the first sighting, the instance is registered under a reserved id before its fields
        // are read, then stored under the key from the stream.
        if (!identityMap.containsKey(identity)) {
            int newId = identityMap.reserve();
            LoginVo loginVo = new LoginVo();
            identityMap.put(newId, loginVo);
            loginVo.setGeneralErrorHint(parcel.readString());
            Integer warningMessageRes = null;
            if (parcel.readInt() >= 0) {
                warningMessageRes = Integer.valueOf(parcel.readInt());
            }
            loginVo.setWarningMessageRes(warningMessageRes);
            identityMap.put(identity, loginVo);
            return loginVo;
        } else if (!identityMap.isReserved(identity)) {
            return (LoginVo) identityMap.get(identity);
        } else {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
    }

    public static void write(LoginVo loginVo, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(loginVo);
        // This instance is already written in this pass, so only its key goes out and the reader
        // resolves it to the same object.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(loginVo));
        parcel.writeString(loginVo.getGeneralErrorHint());
        // -1 marks a missing message resource
        if (loginVo.getWarningMessageRes() == null) {
            parcel.writeInt(-1);
            return;
        }
        // read treats any non-negative marker as "value follows", so 1 here and -1 above stay
        // distinguishable.
        parcel.writeInt(1);
        parcel.writeInt(loginVo.getWarningMessageRes().intValue());
    }
}
