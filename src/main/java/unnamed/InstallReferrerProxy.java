/*
 * Client-side base for calling the install referrer service over Binder. Subclasses get a request
 * parcel stamped with the service's interface token, fill it, and send it with transactForResult
 * to read the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InstallReferrerProxy implements IInterface {
    private final IBinder remote;
    private final String interfaceDescriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";

    protected InstallReferrerProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }

    protected final Parcel obtainRequestParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.interfaceDescriptor);
        return obtain;
    }

    protected final Parcel transactForResult(Parcel parcel) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            // Transaction code 1 with flags 0 is a synchronous call that blocks until the reply
            // parcel is filled.
            this.remote.transact(1, parcel, parcelObtain, 0);
            // Rethrows any exception the service wrote into the reply.
            parcelObtain.readException();
            return parcelObtain;
        } catch (RuntimeException e2) {
            // The reply is recycled only on failure; on success the caller owns it and must
            // recycle it. The finally block recycles the request in every case, so it must not be
            // reused.
            parcelObtain.recycle();
            throw e2;
        } finally {
            parcel.recycle();
        }
    }
}
