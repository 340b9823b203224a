/*
 * Parceler wrapper that turns an UploadingViewVo into parcel ints and back. write and read are
 * static and share one fixed field order; both keep an IdentityCollection so an instance already
 * seen in the same operation is sent as a back-reference id instead of in full again. CREATOR is
 * the entry point Android uses to rebuild the wrapper, and getParcel hands out the wrapped object.
 */
package tr.com.sysabex.data.ui;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class UploadingViewVo$$Parcelable implements Parcelable, ParcelWrapper {
    /**
     * Each unparcel starts a fresh identity map, so back-references resolve only within a single
     * parcel.
     */
    public static final Parcelable.Creator<UploadingViewVo$$Parcelable> CREATOR = new Parcelable.Creator<UploadingViewVo$$Parcelable>() {
        @Override // android.os.Parcelable.Creator
        public UploadingViewVo$$Parcelable createFromParcel(Parcel parcel) {
            return new UploadingViewVo$$Parcelable(UploadingViewVo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override // android.os.Parcelable.Creator
        public UploadingViewVo$$Parcelable[] newArray(int i) {
            return new UploadingViewVo$$Parcelable[i];
        }
    };
    private UploadingViewVo uploadingViewVo$$0;

    @Override
    public int describeContents() {
        return 0;
    }

    public UploadingViewVo$$Parcelable(UploadingViewVo uploadingViewVo) {
        this.uploadingViewVo$$0 = uploadingViewVo;
    }

    @Override // unnamed.ParcelWrapper
    public UploadingViewVo getParcel() {
        return this.uploadingViewVo$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(this.uploadingViewVo$$0, parcel, i, new IdentityCollection());
    }

    /**
     * getKey yields -1 for an object not yet in the map; it is then registered and its new id is
     * written ahead of nine field values, booleans as 1 or 0. A repeat write of the same instance
     * emits only the earlier id.
     */
    public static void write(UploadingViewVo uploadingViewVo, Parcel parcel, int i, IdentityCollection parcelIdentityMap) {
        int id = parcelIdentityMap.getKey(uploadingViewVo);
        if (id == -1) {
            parcel.writeInt(parcelIdentityMap.put(uploadingViewVo));
            // This order must match read exactly: total, uploaded, error, expand button, progress,
            // finished, restoring, last position, expanded; a mismatch shifts every later value.
            parcel.writeInt(uploadingViewVo.getTotalFilesCount());
            parcel.writeInt(uploadingViewVo.getUploadedFilesCount());
            parcel.writeInt(uploadingViewVo.isErrorState() ? 1 : 0);
            parcel.writeInt(uploadingViewVo.isExpandButtonVisible() ? 1 : 0);
            parcel.writeInt(uploadingViewVo.getProgress());
            parcel.writeInt(uploadingViewVo.isFinished() ? 1 : 0);
            parcel.writeInt(uploadingViewVo.isRestoringState() ? 1 : 0);
            parcel.writeInt(uploadingViewVo.getLastVisiblePosition());
            parcel.writeInt(uploadingViewVo.isExpanded() ? 1 : 0);
            return;
        }
        parcel.writeInt(id);
    }

    /**
     * The first int is the identity id. A known id returns the instance already built; an id that
     * is reserved but not yet filled means the object refers back to itself while still being
     * built, which is rejected.
     */
    public static UploadingViewVo read(Parcel parcel, IdentityCollection parcelIdentityMap) {
        int readInt = parcel.readInt();
        if (parcelIdentityMap.containsKey(readInt)) {
            if (parcelIdentityMap.isReserved(readInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (UploadingViewVo) parcelIdentityMap.get(readInt);
        }
        // The new object is registered before its fields are read, and is stored under the written
        // id afterward, so later references to that id resolve to it.
        int reserveId = parcelIdentityMap.reserve();
        UploadingViewVo uploadingViewVo = new UploadingViewVo();
        parcelIdentityMap.put(reserveId, uploadingViewVo);
        uploadingViewVo.setTotalFilesCount(parcel.readInt());
        uploadingViewVo.setUploadedFilesCount(parcel.readInt());
        // Any value other than 1 reads as false.
        uploadingViewVo.setErrorState(parcel.readInt() == 1);
        uploadingViewVo.setExpandButtonVisible(parcel.readInt() == 1);
        uploadingViewVo.setProgress(parcel.readInt());
        uploadingViewVo.setFinished(parcel.readInt() == 1);
        uploadingViewVo.setRestoringState(parcel.readInt() == 1);
        uploadingViewVo.setLastVisiblePosition(parcel.readInt());
        uploadingViewVo.setExpanded(parcel.readInt() == 1);
        parcelIdentityMap.put(readInt, uploadingViewVo);
        return uploadingViewVo;
    }
}
