/*
 * Wraps a FileInfoEntity so it can be passed through an Android Parcel. write emits an identity
 * id, then a fixed sequence of fields, with permissions nested through
 * PermissionEntity$$Parcelable using the same identity map. read consumes that sequence in exactly
 * the same order and rebuilds the entity through its setters. The IdentityCollection lets an
 * object that occurs more than once in one parcel be written once and later referenced by its id.
 * Both CREATOR and writeToParcel start a new identity map, so identities are shared only within
 * one top-level parcel operation.
 */
package tr.com.sysabex.data.network;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class FileInfoEntity$$Parcelable implements Parcelable, ParcelWrapper {
    /**
     * Android calls createFromParcel to rebuild the wrapper; a fresh identity map is created for
     * each such call.
     */
    public static final Creator<FileInfoEntity$$Parcelable> CREATOR = new Creator<FileInfoEntity$$Parcelable>() {
        @Override
        public FileInfoEntity$$Parcelable createFromParcel(Parcel parcel) {
            return new FileInfoEntity$$Parcelable(FileInfoEntity$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public FileInfoEntity$$Parcelable[] newArray(int i) {
            return new FileInfoEntity$$Parcelable[i];
        }
    };
    private FileInfoEntity fileInfoEntity$$0;

    @Override
    public int describeContents() {
        return 0;
    }

    public FileInfoEntity$$Parcelable(FileInfoEntity fileInfoEntity) {
        this.fileInfoEntity$$0 = fileInfoEntity;
    }

    @Override
    public FileInfoEntity getParcel() {
        return this.fileInfoEntity$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(this.fileInfoEntity$$0, parcel, i, new IdentityCollection());
    }

    /**
     * The order of writes is the parcel format. Any field added, removed or moved here must change
     * identically in read, or every later value is read from the wrong position.
     */
    public static void write(FileInfoEntity fileInfoEntity, Parcel parcel, int i, IdentityCollection parcelIdentityMap) {
        int editableOnline;
        // getKey gives -1 for an object not yet written. Otherwise only its id is written, and
        // read returns the instance it already built for that id.
        int id = parcelIdentityMap.getKey(fileInfoEntity);
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        // put registers the object and returns the id that is written ahead of its fields.
        parcel.writeInt(parcelIdentityMap.put(fileInfoEntity));
        // isEditableOnline() returns false while status is TRASHED, so the effective value is
        // written, not the raw field.
        if (fileInfoEntity.isEditableOnline()) {
            editableOnline = 1;
        } else {
            editableOnline = 0;
        }
        parcel.writeInt(editableOnline);
        parcel.writeInt(fileInfoEntity.getShared() ? 1 : 0);
        parcel.writeInt(fileInfoEntity.getGroupShare() ? 1 : 0);
        parcel.writeLong(fileInfoEntity.getLastModifiedDate());
        parcel.writeLong(fileInfoEntity.getTrashedDate());
        parcel.writeLong(fileInfoEntity.getChildCount());
        // getInviterName() falls back to the inviter user name, so that fallback ends up in
        // inviterName after reading. inviterUsername itself is not written.
        parcel.writeString(fileInfoEntity.getInviterName());
        parcel.writeLong(fileInfoEntity.getCreatedDate());
        parcel.writeInt(fileInfoEntity.isFolder() ? 1 : 0);
        parcel.writeInt(fileInfoEntity.getHasPublicLinks() ? 1 : 0);
        parcel.writeString(fileInfoEntity.getTempDownloadURL());
        parcel.writeLong(fileInfoEntity.getBytes());
        // getThumbnailLarge() falls back to tempDownloadURL when metadata has no large thumbnail.
        // After reading, setThumbnailLarge stores that value in a newly created metadata.
        parcel.writeString(fileInfoEntity.getThumbnailLarge());
        parcel.writeString(fileInfoEntity.getParentFileUuid());
        parcel.writeLong(fileInfoEntity.getId());
        parcel.writeString(fileInfoEntity.getDiskType());
        parcel.writeInt(fileInfoEntity.getCompressed() ? 1 : 0);
        parcel.writeString(fileInfoEntity.getContentType());
        parcel.writeString(fileInfoEntity.getHash());
        parcel.writeString(fileInfoEntity.getStatus());
        parcel.writeLong(fileInfoEntity.getSharingDate());
        // Permissions sit in the middle of the sequence, and read must call
        // PermissionEntity$$Parcelable.read at the same position.
        PermissionEntity$$Parcelable.write(fileInfoEntity.getPermissions(), parcel, i, parcelIdentityMap);
        parcel.writeString(fileInfoEntity.getName());
        parcel.writeString(fileInfoEntity.getAccountUuid());
        // Labels, links, members, the favorite flag and any metadata besides the large thumbnail
        // are not written, so they come back at their defaults.
        parcel.writeString(fileInfoEntity.getUuid());
    }

    public static FileInfoEntity read(Parcel parcel, IdentityCollection parcelIdentityMap) {
        boolean editableOnline;
        boolean shared;
        boolean groupShare;
        boolean folder;
        // The first int is the identity id that write produced for this entity.
        int readInt = parcel.readInt();
        // An id already present returns the instance built earlier, so shared references stay
        // shared within one parcel. If that id is still only reserved, reading stops with an
        // exception.
        if (parcelIdentityMap.containsKey(readInt)) {
            if (!parcelIdentityMap.isReserved(readInt)) {
                return (FileInfoEntity) parcelIdentityMap.get(readInt);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // The entity is registered under a freshly reserved id before its fields are read. At the
        // end it is also stored under the id read from the parcel.
        int reserveId = parcelIdentityMap.reserve();
        FileInfoEntity fileInfoEntity = new FileInfoEntity();
        parcelIdentityMap.put(reserveId, fileInfoEntity);
        // Booleans travel as ints; only 1 reads as true, and any other value gives false.
        if (parcel.readInt() == 1) {
            editableOnline = true;
        } else {
            editableOnline = false;
        }
        fileInfoEntity.setEditableOnline(editableOnline);
        if (parcel.readInt() == 1) {
            shared = true;
        } else {
            shared = false;
        }
        fileInfoEntity.setShared(shared);
        if (parcel.readInt() == 1) {
            groupShare = true;
        } else {
            groupShare = false;
        }
        fileInfoEntity.setGroupShare(groupShare);
        fileInfoEntity.setLastModifiedDate(parcel.readLong());
        fileInfoEntity.setTrashedDate(parcel.readLong());
        fileInfoEntity.setChildCount(parcel.readLong());
        fileInfoEntity.setInviterName(parcel.readString());
        fileInfoEntity.setCreatedDate(parcel.readLong());
        if (parcel.readInt() == 1) {
            folder = true;
        } else {
            folder = false;
        }
        fileInfoEntity.setFolder(folder);
        boolean hasPublicLinks = false;
        if (parcel.readInt() == 1) {
            hasPublicLinks = true;
        }
        fileInfoEntity.setHasPublicLinks(hasPublicLinks);
        fileInfoEntity.setTempDownloadURL(parcel.readString());
        fileInfoEntity.setBytes(parcel.readLong());
        fileInfoEntity.setThumbnailLarge(parcel.readString());
        fileInfoEntity.setParentFileUuid(parcel.readString());
        fileInfoEntity.setId(parcel.readLong());
        fileInfoEntity.setDiskType(parcel.readString());
        fileInfoEntity.setCompressed(parcel.readInt() == 1);
        fileInfoEntity.setContentType(parcel.readString());
        fileInfoEntity.setHash(parcel.readString());
        fileInfoEntity.setStatus(parcel.readString());
        fileInfoEntity.setSharingDate(parcel.readLong());
        // Read at the same position write used, sharing this identity map so nested references
        // resolve consistently.
        fileInfoEntity.setPermissions(PermissionEntity$$Parcelable.read(parcel, parcelIdentityMap));
        fileInfoEntity.setName(parcel.readString());
        fileInfoEntity.setAccountUuid(parcel.readString());
        fileInfoEntity.setUuid(parcel.readString());
        parcelIdentityMap.put(readInt, fileInfoEntity);
        return fileInfoEntity;
    }
}
