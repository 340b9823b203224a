/*
 * A Parcelable result receiver that can cross process boundaries as a binder. Writing it to a
 * parcel lazily creates a ReceiverStub and writes that stub's binder. Reading it back gives a
 * non-local wrapper whose send forwards results through the binder. Results that arrive at the
 * stub, or that are sent on a local wrapper, reach onReceiveResult on the handler's thread when a
 * handler is set, otherwise on the calling thread.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public class ResultReceiverWrapper implements Parcelable {

    final boolean local;
    final Handler handler;
    ResultReceiverInterface receiver;

    public static final Parcelable.Creator<ResultReceiverWrapper> CREATOR = new Parcelable.Creator<ResultReceiverWrapper>() {
        public ResultReceiverWrapper createFromParcel(Parcel in) {
            return new ResultReceiverWrapper(in);
        }

        @Override
        public ResultReceiverWrapper[] newArray(int size) {
            return new ResultReceiverWrapper[size];
        }
    };

    ResultReceiverWrapper(Parcel parcel) {
        local = false;
        handler = null;
        // The binder from the parcel becomes the receiver. Because local is false, send forwards
        // results through it.
        receiver = ResultReceiverInterface.Stub.asInterface(parcel.readStrongBinder());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Synchronised so that concurrent writes create at most one stub and all write the same
        // binder.
        synchronized (this) {
            if (receiver == null) {
                receiver = new ReceiverStub();
            }
            out.writeStrongBinder(receiver.asBinder());
        }
    }

    protected void onReceiveResult(int resultCode, Bundle resultData) {
    }

    public void send(int resultCode, Bundle resultData) {

        // A local wrapper never touches the binder; it delivers the result itself, either posted
        // or directly.
        if (local) {
            if (handler != null) {
                handler.post(new ResultRunnable(resultCode, resultData));
            } else {
                onReceiveResult(resultCode, resultData);
            }
            return;
        }

        // A null receiver makes a non-local send do nothing.
        if (receiver != null) {
            try {
                receiver.onReceiveResult(resultCode, resultData);
            } catch (RemoteException e) {
            }
        }
    }

    class ResultRunnable implements Runnable {
        final int resultCode;
        final Bundle resultData;

        ResultRunnable(int resultCode, Bundle resultData) {
            this.resultCode = resultCode;
            this.resultData = resultData;
        }

        public void run() {
            ResultReceiverWrapper.this.onReceiveResult(resultCode, resultData);
        }
    }

    class ReceiverStub extends ResultReceiverInterface.Stub {
        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            // Binder calls run on a binder thread; posting to the handler moves delivery onto the
            // handler's looper thread.
            if (handler != null) {
                handler.post(new ResultRunnable(resultCode, resultData));
            } else {
                ResultReceiverWrapper.this.onReceiveResult(resultCode, resultData);
            }
        }
    }
}
