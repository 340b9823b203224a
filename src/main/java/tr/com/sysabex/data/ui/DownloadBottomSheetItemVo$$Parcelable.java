/*
 * Moves a DownloadBottomSheetItemVo through an Android Parcel, covering its own version and folder
 * fields and the inherited fields such as status, progress, size and uuid. CREATOR and
 * writeToParcel each open a new IdentityCollection and delegate to the static read and write,
 * which must agree field by field on order and encoding. Nullable Long and Integer values carry a
 * marker int before the value. An identity int precedes each instance, so a repeated reference is
 * written once and restored as the same object.
 */
package tr.com.sysabex.data.ui;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class DownloadBottomSheetItemVo$$Parcelable implements Parcelable, ParcelWrapper {

    private DownloadBottomSheetItemVo downloadBottomSheetItemVo;

    public static final Parcelable.Creator<DownloadBottomSheetItemVo$$Parcelable> CREATOR = new Parcelable.Creator<DownloadBottomSheetItemVo$$Parcelable>() {

        @Override
        public DownloadBottomSheetItemVo$$Parcelable createFromParcel(Parcel parcel) {
            // read returns the restored item, which is wrapped again so the caller gets a
            // ParcelWrapper whose getParcel yields it.
            return new DownloadBottomSheetItemVo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public DownloadBottomSheetItemVo$$Parcelable[] newArray(int size) {
            return new DownloadBottomSheetItemVo$$Parcelable[size];
        }
    };

    public DownloadBottomSheetItemVo$$Parcelable(DownloadBottomSheetItemVo downloadBottomSheetItemVo) {
        this.downloadBottomSheetItemVo = downloadBottomSheetItemVo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(downloadBottomSheetItemVo, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public DownloadBottomSheetItemVo getParcel() {
        return downloadBottomSheetItemVo;
    }

    public static DownloadBottomSheetItemVo read(Parcel parcel, IdentityCollection identityMap) {
        // The identity key written by write comes first. If that key is already known, the rest of
        // the record is not present in the parcel.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key points at an instance whose fields are still being read. This is
            // reported as a loop instead of returning an unfinished object.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DownloadBottomSheetItemVo)identityMap.get(identity);
        } else {
            // Registering the empty instance under a reserved slot before reading fields lets the
            // isReserved check above catch a reference back to it.
            int identity2 = identityMap.reserve();
            DownloadBottomSheetItemVo downloadBottomSheetItemVo = new DownloadBottomSheetItemVo();
            identityMap.put(identity2, downloadBottomSheetItemVo);
            // A negative marker means versionId was null and no long follows; otherwise the long
            // is read. For example, -1 gives null and consumes only the marker, while 1 followed
            // by 42L gives 42.
            downloadBottomSheetItemVo.setVersionId(parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong()));
            downloadBottomSheetItemVo.setFolder(parcel.readInt() == 1);
            downloadBottomSheetItemVo.setSecretMetadataValue(parcel.readString());
            downloadBottomSheetItemVo.setExistingFileUUid(parcel.readString());
            // errorType uses the same marker scheme as versionId, with an int payload instead of a
            // long.
            downloadBottomSheetItemVo.setErrorType(parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
            downloadBottomSheetItemVo.setProgressVisible(parcel.readInt() == 1);
            downloadBottomSheetItemVo.setDividerVisible(parcel.readInt() == 1);
            downloadBottomSheetItemVo.setProgress(parcel.readInt());
            downloadBottomSheetItemVo.setId(parcel.readLong());
            downloadBottomSheetItemVo.setStatusProgressVisible(parcel.readInt() == 1);
            downloadBottomSheetItemVo.setUploadFileSizeLimit(parcel.readLong());
            downloadBottomSheetItemVo.setStatus(parcel.readInt());
            downloadBottomSheetItemVo.setCreatedDate(parcel.readLong());
            downloadBottomSheetItemVo.setSize(parcel.readLong());
            downloadBottomSheetItemVo.setName(parcel.readString());
            downloadBottomSheetItemVo.setContentType(parcel.readString());
            downloadBottomSheetItemVo.setUuid(parcel.readString());
            // Recording the instance under the key from the parcel lets later occurrences of that
            // key resolve to this object.
            identityMap.put(identity, downloadBottomSheetItemVo);
            return downloadBottomSheetItemVo;
        }
    }

    public static void write(DownloadBottomSheetItemVo downloadBottomSheetItemVo, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result of -1 from getKey means the instance has not been written into this collection
        // yet.
        int identity = identityMap.getKey(downloadBottomSheetItemVo);
        if (identity != -1) {
            // Only the key is written for an instance already in this parcel, which matches the
            // early-return branch in read.
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(downloadBottomSheetItemVo));
            // -1 marks null with no payload. 1 is followed by the long, which read accepts because
            // the marker is not negative.
            if (downloadBottomSheetItemVo.getVersionId() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                // Unboxes the Long; this branch runs only when getVersionId was non-null.
                parcel.writeLong(downloadBottomSheetItemVo.getVersionId());
            }
            parcel.writeInt(downloadBottomSheetItemVo.isFolder() ? 1 : 0);
            parcel.writeString(downloadBottomSheetItemVo.getSecretMetadataValue());
            parcel.writeString(downloadBottomSheetItemVo.getExistingFileUUid());
            if (downloadBottomSheetItemVo.getErrorType() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(downloadBottomSheetItemVo.getErrorType());
            }
            parcel.writeInt(downloadBottomSheetItemVo.isProgressVisible() ? 1 : 0);
            parcel.writeInt(downloadBottomSheetItemVo.isDividerVisible() ? 1 : 0);
            parcel.writeInt(downloadBottomSheetItemVo.getProgress());
            parcel.writeLong(downloadBottomSheetItemVo.getId());
            parcel.writeInt(downloadBottomSheetItemVo.isStatusProgressVisible() ? 1 : 0);
            parcel.writeLong(downloadBottomSheetItemVo.getUploadFileSizeLimit());
            parcel.writeInt(downloadBottomSheetItemVo.getStatus());
            parcel.writeLong(downloadBottomSheetItemVo.getCreatedDate());
            parcel.writeLong(downloadBottomSheetItemVo.getSize());
            // Strings go through writeString, so the matching readString calls in read receive
            // them in this same order: name, content type, uuid.
            parcel.writeString(downloadBottomSheetItemVo.getName());
            parcel.writeString(downloadBottomSheetItemVo.getContentType());
            parcel.writeString(downloadBottomSheetItemVo.getUuid());
        }
    }
}
