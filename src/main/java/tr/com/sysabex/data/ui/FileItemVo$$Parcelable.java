/*
 * Parcelable wrapper that writes a FileItemVo field by field through its getters and rebuilds it
 * through its setters, using an IdentityCollection so an instance already seen in the same pass is
 * written and read back as just its id. writeToParcel starts each pass with a new collection and
 * delegates to the static write; the Creator does the same with read and wraps the result. read
 * must consume values in exactly the order write produces them, so both lists have to change
 * together.
 */
package tr.com.sysabex.data.ui;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class FileItemVo$$Parcelable implements Parcelable, ParcelWrapper {
    public static final Parcelable.Creator<FileItemVo$$Parcelable> CREATOR = new Parcelable.Creator<FileItemVo$$Parcelable>() {
        @Override // android.os.Parcelable.Creator
        public FileItemVo$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read gets its own identity map, so ids from one parcel never resolve
            // against another.
            return new FileItemVo$$Parcelable(FileItemVo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override // android.os.Parcelable.Creator
        public FileItemVo$$Parcelable[] newArray(int size) {
            return new FileItemVo$$Parcelable[size];
        }
    };
    private FileItemVo fileItemVo$$0;

    public FileItemVo$$Parcelable(FileItemVo fileItemVo) {
        this.fileItemVo$$0 = fileItemVo;
    }

    /**
     * Reads the id first. A known id returns the instance already built, but a known id that is
     * still reserved throws, which the message treats as an instance loop. Otherwise a slot is
     * reserved, an empty FileItemVo is registered there before any field is read, and the fields
     * are filled in write order.
     */
    public static FileItemVo read(Parcel parcel, IdentityCollection identityMap) {
        int id = parcel.readInt();
        ArrayList arrayList = null;
        if (identityMap.containsKey(id)) {
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (FileItemVo) identityMap.get(id);
        }
        int iNextId = identityMap.reserve();
        FileItemVo fileItemVo = new FileItemVo();
        identityMap.put(iNextId, fileItemVo);
        // Booleans were written as 1 or 0; only 1 reads as true.
        fileItemVo.setDragOverHighlightEnabled(parcel.readInt() == 1);
        fileItemVo.setCurrentDragging(parcel.readInt() == 1);
        fileItemVo.setDragStarted(parcel.readInt() == 1);
        fileItemVo.setThreeDotsMenuEnabled(parcel.readInt() == 1);
        fileItemVo.setSwipeSelected(parcel.readInt() == 1);
        fileItemVo.setSelected(parcel.readInt() == 1);
        fileItemVo.setSelectionMode(parcel.readInt() == 1);
        fileItemVo.setEditableOnline(parcel.readInt() == 1);
        fileItemVo.setParent(parcel.readString());
        fileItemVo.setShared(parcel.readInt() == 1);
        fileItemVo.setDocumentPreviewUrl(parcel.readString());
        fileItemVo.setDownloadUrl(parcel.readString());
        fileItemVo.setTrashedDate(parcel.readLong());
        fileItemVo.setUuid(parcel.readString());
        fileItemVo.setDuration(parcel.readLong());
        fileItemVo.setHasPublicLinks(parcel.readInt() == 1);
        fileItemVo.setPermissions(parcel.readInt());
        fileItemVo.setId(parcel.readLong());
        fileItemVo.setContentType(parcel.readString());
        fileItemVo.setSharingDate(parcel.readLong());
        fileItemVo.setGroupShare(parcel.readInt() == 1);
        fileItemVo.setLength(parcel.readLong());
        fileItemVo.setAccountUuid(parcel.readString());
        fileItemVo.setChildCount(parcel.readLong());
        fileItemVo.setInviterName(parcel.readString());
        fileItemVo.setCreatedDate(parcel.readLong());
        fileItemVo.setFolder(parcel.readInt() == 1);
        // A negative count, written as -1 for a null list, leaves the list null, while 0 gives an
        // empty list; each element is read as a Parcelable with this class's class loader.
        int labelTypesCount = parcel.readInt();
        if (labelTypesCount >= 0) {
            arrayList = new ArrayList(labelTypesCount);
            for (int i = 0; i < labelTypesCount; i++) {
                arrayList.add((LabelTypeVo) parcel.readParcelable(FileItemVo$$Parcelable.class.getClassLoader()));
            }
        }
        fileItemVo.setLabelTypes(arrayList);
        fileItemVo.setName(parcel.readString());
        fileItemVo.setModifiedDate(parcel.readLong());
        fileItemVo.setCompressed(parcel.readInt() == 1);
        // Presence marker: a negative int means null and no long follows, otherwise the next long
        // is the value. Example: marker 1 then 5000 yields 5000; marker -1 yields null without
        // consuming a long.
        fileItemVo.setThumbnailExpirationDateMillis(parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong()));
        fileItemVo.setVideoPreviewUrl(parcel.readString());
        fileItemVo.setFavorite(parcel.readInt() == 1);
        fileItemVo.setHash(parcel.readString());
        fileItemVo.setStatus(parcel.readString());
        // Stores the finished instance under the id that was read, so later references to that id
        // resolve to it.
        identityMap.put(id, fileItemVo);
        return fileItemVo;
    }

    /**
     * getKey returns -1 for an object not yet written; for a known one only its id is written,
     * which read turns back into the same instance. A new object is added to the map, its new id
     * written, then every field in the order read expects.
     */
    public static void write(FileItemVo fileItemVo, Parcel parcel, int flags, IdentityCollection identityMap) {
        int id = identityMap.getKey(fileItemVo);
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        parcel.writeInt(identityMap.put(fileItemVo));
        parcel.writeInt(fileItemVo.isDragOverHighlightEnabled() ? 1 : 0);
        parcel.writeInt(fileItemVo.isCurrentDragging() ? 1 : 0);
        parcel.writeInt(fileItemVo.isDragStarted() ? 1 : 0);
        parcel.writeInt(fileItemVo.isThreeDotsMenuEnabled() ? 1 : 0);
        parcel.writeInt(fileItemVo.isSwipeSelected() ? 1 : 0);
        parcel.writeInt(fileItemVo.isSelected() ? 1 : 0);
        parcel.writeInt(fileItemVo.isSelectionMode() ? 1 : 0);
        parcel.writeInt(fileItemVo.isEditableOnline() ? 1 : 0);
        parcel.writeString(fileItemVo.getParent());
        parcel.writeInt(fileItemVo.isShared() ? 1 : 0);
        parcel.writeString(fileItemVo.getDocumentPreviewUrl());
        parcel.writeString(fileItemVo.getDownloadUrl());
        parcel.writeLong(fileItemVo.getTrashedDate());
        parcel.writeString(fileItemVo.getUuid());
        parcel.writeLong(fileItemVo.getDuration());
        parcel.writeInt(fileItemVo.getHasPublicLinks() ? 1 : 0);
        parcel.writeInt(fileItemVo.getPermissions());
        parcel.writeLong(fileItemVo.getId());
        parcel.writeString(fileItemVo.getContentType());
        parcel.writeLong(fileItemVo.getSharingDate());
        parcel.writeInt(fileItemVo.getGroupShare() ? 1 : 0);
        parcel.writeLong(fileItemVo.getLength());
        parcel.writeString(fileItemVo.getAccountUuid());
        parcel.writeLong(fileItemVo.getChildCount());
        parcel.writeString(fileItemVo.getInviterName());
        parcel.writeLong(fileItemVo.getCreatedDate());
        parcel.writeInt(fileItemVo.isFolder() ? 1 : 0);
        // A null list is written as count -1; otherwise the size is followed by each label as a
        // Parcelable using the caller's flags.
        if (fileItemVo.getLabelTypes() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(fileItemVo.getLabelTypes().size());
            Iterator it = fileItemVo.getLabelTypes().iterator();
            while (it.hasNext()) {
                parcel.writeParcelable((LabelTypeVo) it.next(), flags);
            }
        }
        parcel.writeString(fileItemVo.getName());
        parcel.writeLong(fileItemVo.getModifiedDate());
        parcel.writeInt(fileItemVo.isCompressed() ? 1 : 0);
        // Writes -1 for null, or 1 followed by the value, matching the marker read checks.
        if (fileItemVo.getThumbnailExpirationDateMillis() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(fileItemVo.getThumbnailExpirationDateMillis().longValue());
        }
        parcel.writeString(fileItemVo.getVideoPreviewUrl());
        parcel.writeInt(fileItemVo.isFavorite() ? 1 : 0);
        parcel.writeString(fileItemVo.getHash());
        parcel.writeString(fileItemVo.getStatus());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    public FileItemVo getParcel() {
        return this.fileItemVo$$0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh identity map per call means repeated objects are deduplicated only within this
        // one write.
        write(this.fileItemVo$$0, parcel, flags, new IdentityCollection());
    }
}
