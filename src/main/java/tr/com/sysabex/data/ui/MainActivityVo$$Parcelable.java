/*
 * Wraps a MainActivityVo for transport through an Android Parcel, copying its account status,
 * admin flag, payment EULA link, banner-closed flag and company id. Like the other Parceler
 * wrappers, write tags each instance with an IdentityCollection key and sends only the key for an
 * instance already written. read rebuilds an instance the first time it sees a key and returns the
 * stored one afterwards. Both methods must keep the same field order.
 */
package tr.com.sysabex.data.ui;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class MainActivityVo$$Parcelable implements Parcelable, ParcelWrapper {
    public static final Creator<MainActivityVo$$Parcelable> CREATOR = new Creator<MainActivityVo$$Parcelable>() {
        @Override
        public MainActivityVo$$Parcelable createFromParcel(Parcel parcel) {
            return new MainActivityVo$$Parcelable(MainActivityVo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public MainActivityVo$$Parcelable[] newArray(int size) {
            return new MainActivityVo$$Parcelable[size];
        }
    };
    private MainActivityVo mainActivityVo$$0;

    public MainActivityVo$$Parcelable(MainActivityVo mainActivityVo) {
        this.mainActivityVo$$0 = mainActivityVo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.mainActivityVo$$0, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public MainActivityVo getParcel() {
        return this.mainActivityVo$$0;
    }

    public static MainActivityVo read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // For a new key, the empty instance is registered under a reserved id before its fields
        // are filled, then stored under the stream's key once complete.
        if (!identityMap.containsKey(identity)) {
            int newId = identityMap.reserve();
            MainActivityVo mainActivityVo = new MainActivityVo();
            identityMap.put(newId, mainActivityVo);
            mainActivityVo.setAccountStatus(parcel.readString());
            // Booleans travel as ints, and only 1 reads as true, matching the 1/0 written below.
            mainActivityVo.setAdminUser(parcel.readInt() == 1);
            mainActivityVo.setMobilePaymentPermissionEulaUrl(parcel.readString());
            mainActivityVo.setQuotaFullBannerClosed(parcel.readInt() == 1);
            mainActivityVo.setCompanyUuid(parcel.readString());
            identityMap.put(identity, mainActivityVo);
            return mainActivityVo;
        } else if (!identityMap.isReserved(identity)) {
            return (MainActivityVo) identityMap.get(identity);
        } else {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
    }

    public static void write(MainActivityVo mainActivityVo, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(mainActivityVo);
        // A repeated instance is written as its key only.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(mainActivityVo));
        // This is the order read consumes the fields, so adding a field means changing both
        // methods in step.
        parcel.writeString(mainActivityVo.getAccountStatus());
        parcel.writeInt(mainActivityVo.isAdminUser() ? 1 : 0);
        parcel.writeString(mainActivityVo.getMobilePaymentPermissionEulaUrl());
        parcel.writeInt(mainActivityVo.getQuotaFullBannerClosed() ? 1 : 0);
        parcel.writeString(mainActivityVo.getCompanyUuid());
    }
}
