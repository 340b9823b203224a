/*
 * Converts a DownloadingViewVo to and from an Android Parcel. CREATOR and writeToParcel each start
 * a new IdentityCollection and call the static read and write. These emit an identity int, then
 * three counts and five booleans in one fixed order. Any field added to DownloadingViewVo needs a
 * matching step at the same position in both methods.
 */
package tr.com.sysabex.data.ui;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class DownloadingViewVo$$Parcelable implements Parcelable, ParcelWrapper {

    /**
     * Wrapped instance. It is set by the constructor or by createFromParcel and returned as is by
     * getParcel.
     */
    private DownloadingViewVo downloadingViewVo;

    public static final Parcelable.Creator<DownloadingViewVo$$Parcelable> CREATOR = new Parcelable.Creator<DownloadingViewVo$$Parcelable>() {

        @Override
        public DownloadingViewVo$$Parcelable createFromParcel(Parcel parcel) {
            return new DownloadingViewVo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public DownloadingViewVo$$Parcelable[] newArray(int size) {
            return new DownloadingViewVo$$Parcelable[size];
        }
    };

    public DownloadingViewVo$$Parcelable(DownloadingViewVo downloadingViewVo) {
        this.downloadingViewVo = downloadingViewVo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(downloadingViewVo, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public DownloadingViewVo getParcel() {
        return downloadingViewVo;
    }

    public static DownloadingViewVo read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known key means the instance was already restored in this read, so only its key was
        // written and no fields follow.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                // Raised when the key is only reserved, meaning the instance is still being filled
                // in.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DownloadingViewVo)identityMap.get(identity);
        } else {
            int identity2 = identityMap.reserve();
            DownloadingViewVo downloadingViewVo = new DownloadingViewVo();
            // The empty instance takes a reserved slot first. Its fields are then filled in write
            // order, with counts as ints and flags as 1 for true.
            identityMap.put(identity2, downloadingViewVo);
            downloadingViewVo.setTotalFilesCount(parcel.readInt());
            downloadingViewVo.setErrorState(parcel.readInt() == 1);
            downloadingViewVo.setIntermediateProgress(parcel.readInt() == 1);
            downloadingViewVo.setProgress(parcel.readInt());
            downloadingViewVo.setFinished(parcel.readInt() == 1);
            downloadingViewVo.setDownloadedFilesCount(parcel.readInt());
            downloadingViewVo.setRestoringState(parcel.readInt() == 1);
            // expanded is set through a setter DownloadingViewVo inherits from its superclass, so
            // it round-trips alongside the class's own fields.
            downloadingViewVo.setExpanded(parcel.readInt() == 1);
            identityMap.put(identity, downloadingViewVo);
            return downloadingViewVo;
        }
    }

    public static void write(DownloadingViewVo downloadingViewVo, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(downloadingViewVo);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the instance and returns its new key, which read later uses to find
            // this instance again.
            parcel.writeInt(identityMap.put(downloadingViewVo));
            parcel.writeInt(downloadingViewVo.getTotalFilesCount());
            parcel.writeInt(downloadingViewVo.isErrorState() ? 1 : 0);
            parcel.writeInt(downloadingViewVo.isIntermediateProgress() ? 1 : 0);
            parcel.writeInt(downloadingViewVo.getProgress());
            parcel.writeInt(downloadingViewVo.isFinished() ? 1 : 0);
            parcel.writeInt(downloadingViewVo.getDownloadedFilesCount());
            parcel.writeInt(downloadingViewVo.isRestoringState() ? 1 : 0);
            // Booleans are written as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(downloadingViewVo.isExpanded() ? 1 : 0);
        }
    }
}
