package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {
	Bundle getInstallReferrer(Bundle b) throws RemoteException;

	abstract class Stub extends com.google.android.a.b implements InstallReferrerService {
		public static InstallReferrerService asInterface(IBinder b) {
			// A null binder yields null rather than a proxy.
			if (b == null) {
				return null;
			}
			// The descriptor must exactly match the remote service's interface name. A
			// same-process implementation is returned directly; otherwise calls go through Proxy2.
			final IInterface iinterface = b.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
			if (iinterface instanceof InstallReferrerService) {
				return (InstallReferrerService) iinterface;
			}
			return new Proxy2(b);
		}

		public static class Proxy2 extends InstallReferrerProxy implements InstallReferrerService {

			Proxy2(IBinder install) {
				super(install);
			}

			@Override
			public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
				// The bundle is written as a parcelable, sent in one transaction, and read back
				// from the reply. The reply parcel is then recycled.
				final Parcel data = obtainRequestParcel();
				com.google.android.a.c.b(data, bundle);
				final Parcel request = transactForResult(data);
				final Bundle response = com.google.android.a.c.a(request, Bundle.CREATOR);
				request.recycle();
				return response;
			}
		}
	}
}
