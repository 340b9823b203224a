/*
 * Binder interface with one call, onReceiveResult(int, Bundle), sent one way across processes.
 * Stub is the receiving side: it unpacks transaction 1 and calls onReceiveResult. asInterface
 * gives callers either the local Stub or a Proxy2 that packs the same arguments into a Parcel.
 * ParcelHelper writes and reads the nullable Bundle in matching order.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface ResultReceiverInterface extends IInterface {
    /**
     * The dollar signs in the literal become dots at class load. Both sides must use this same
     * string for enforceInterface to pass.
     */
    public static final String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

    void onReceiveResult(int resultCode, Bundle resultData) throws RemoteException;

    static abstract class ParcelHelper {
        private static Object readParcelable(Parcel in, Parcelable.Creator<?> creator) {
            // A leading int marks presence: 0 means null, and anything else means an object
            // follows.
            if (in.readInt() != 0) {
                return creator.createFromParcel(in);
            }
            return null;
        }

        private static void writeParcelable(Parcel in, Parcelable parcelable, int flags) {
            if (parcelable != null) {
                in.writeInt(1);
                parcelable.writeToParcel(in, flags);
                return;
            }
            in.writeInt(0);
        }
    }

    static abstract class Stub extends Binder implements ResultReceiverInterface {
        private static class Proxy2 implements ResultReceiverInterface {
            private IBinder remote;

            Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    obtain.writeInt(resultCode);
                    // Arguments are written in the order onTransact reads them: the token, the
                    // result code, then the presence marker and the bundle.
                    ParcelHelper.writeParcelable(obtain, resultData, 0);
                    // Flag 1 is FLAG_ONEWAY, so no reply parcel is passed and the call returns
                    // without waiting for the receiver.
                    this.remote.transact(1, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ResultReceiverInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // Callers in the same process get the Stub object itself and skip parceling; any other
            // binder is wrapped in a Proxy2.
            if (iin == null || !(iin instanceof ResultReceiverInterface)) {
                return new Proxy2(obj);
            }

            return (ResultReceiverInterface) iin;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // 1 to 16777215 is the range from FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION, so
            // only those calls are checked for the descriptor token.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(descriptor);
            }
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            } else if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            } else {
                onReceiveResult(data.readInt(), (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
                return true;
            }
        }
    }
}
