/*
 * Serializes FileInfoVo to and from an Android Parcel, using Parceler's IdentityCollection to
 * track instances already handled. writeToParcel and CREATOR delegate to the static write and
 * read. These two must list the fields in the same order with the same encodings, because the
 * parcel carries no field names. Nested SharingInfoVo and BindableString values go through their
 * own wrappers with the same IdentityCollection. An instance met again in one pass is therefore
 * written as a bare id and resolved to the already-built object on read.
 */
package tr.com.sysabex.data.ui

import android.os.Parcel
import android.os.Parcelable
import org.parceler.ParcelerRuntimeException
import tr.com.sysabex.util.android.databinding.`BindableString$$Parcelable`
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper

class `FileInfoVo$$Parcelable`(private val fileInfoVo: FileInfoVo?) : Parcelable, ParcelWrapper<FileInfoVo?> {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(fileInfoVo, parcel, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getParcel(): FileInfoVo? {
        return fileInfoVo
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`FileInfoVo$$Parcelable`> = object : Parcelable.Creator<`FileInfoVo$$Parcelable`> {
            // Each top-level read starts a fresh IdentityCollection, matching the fresh one that
            // writeToParcel creates, so the ids on both sides line up.
            override fun createFromParcel(parcel: Parcel): `FileInfoVo$$Parcelable` = `FileInfoVo$$Parcelable`(read(parcel, IdentityCollection()))

            override fun newArray(size: Int): Array<`FileInfoVo$$Parcelable`?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun read(parcel: Parcel, w: IdentityCollection): FileInfoVo? {
            // The first int is always the identity id that write recorded for this instance.
            val readId = parcel.readInt()

            if (w.containsKey(readId)) {
                // A reserved id means this instance is still being built higher up in the same
                // read. Returning it would hand back a half-filled object, so deserialization
                // stops instead.
                if (w.isReserved(readId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return w[readId] as FileInfoVo?
            } else {
                // The new instance is stored under a reserved slot before its fields are read. It
                // is stored under readId only once it is complete.
                val reservedId = w.reserve()

                val fileInfoVo = FileInfoVo()

                w.put(reservedId, fileInfoVo)
                // setFileName splits the combined name written first by write. fileExtension and
                // baseName are read again further down, and those reads replace what it derived.
                fileInfoVo.setFileName(parcel.readString())
                fileInfoVo.sharingInfoVo = `SharingInfoVo$$Parcelable`.read(parcel, w)
                fileInfoVo.parentFolderId = parcel.readString()
                fileInfoVo.initName = parcel.readString()
                fileInfoVo.length = parcel.readLong()
                fileInfoVo.accountUuid = parcel.readString()
                fileInfoVo.childCount = parcel.readLong()
                // A negative marker means null and no long follows. Otherwise the long after the
                // marker is the size, so a written 1 then 2048 reads back as 2048.
                fileInfoVo.folderSize = when (parcel.readInt() < 0) {
                    true -> null
                    false -> parcel.readLong()
                }
                fileInfoVo.uuid = parcel.readString()
                fileInfoVo.isLocal = parcel.readInt() == 1
                fileInfoVo.isChangeName = parcel.readInt() == 1
                fileInfoVo.createdDate = parcel.readLong()
                fileInfoVo.isFolder = parcel.readInt() == 1
                fileInfoVo.fileExtension = parcel.readString()
                fileInfoVo.permissions = parcel.readInt()
                fileInfoVo.modifiedDate = parcel.readLong()
                fileInfoVo.isFolderSizeReceived = parcel.readInt() == 1
                fileInfoVo.baseName = `BindableString$$Parcelable`.read(parcel, w)
                // Goes through the setter because the favorite flag is private in FileInfoVo.
                fileInfoVo.setFavorite(parcel.readInt() == 1)
                fileInfoVo.contentType = parcel.readString()

                w.put(readId, fileInfoVo)
                return fileInfoVo
            }
        }

        @JvmStatic
        fun write(object_: FileInfoVo?, parcel: Parcel, flags: Int, w: IdentityCollection) {
            // getKey returns -1 for an instance not yet seen in this pass. A known instance is
            // written as its id alone, which read turns back into the cached object.
            val mappedId = w.getKey(object_)

            if (mappedId != -1) {
                parcel.writeInt(mappedId)
            } else {
                parcel.writeInt(w.put(object_))

                with(object_!!) {
                    // The combined fileName is written first, because read feeds it straight into
                    // setFileName.
                    parcel.writeString(fileName)

                    `SharingInfoVo$$Parcelable`.write(sharingInfoVo, parcel, flags, w)

                    parcel.writeString(parentFolderId)

                    parcel.writeString(initName)
                    parcel.writeLong(length)
                    parcel.writeString(accountUuid)
                    parcel.writeLong(childCount)

                    // Writes a presence flag of -1 or 1 before the long, since a parcel long
                    // cannot carry null.
                    if (folderSize == null) {
                        parcel.writeInt(-1)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeLong(folderSize!!)
                    }
                    parcel.writeString(uuid)
                    parcel.writeInt(if (isLocal) 1 else 0)
                    parcel.writeInt(if (isChangeName) 1 else 0)
                    parcel.writeLong(createdDate)
                    parcel.writeInt(if (isFolder) 1 else 0)
                    parcel.writeString(fileExtension)
                    parcel.writeInt(permissions)
                    parcel.writeLong(modifiedDate)
                    parcel.writeInt(if (isFolderSizeReceived) 1 else 0)
                    `BindableString$$Parcelable`.write(object_.baseName, parcel, flags, w)

                    parcel.writeInt(if (isFavorite()) 1 else 0)
                    parcel.writeString(contentType)
                }
            }
        }
    }
}
