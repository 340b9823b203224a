/*
 * Writes a FolderPathItemVo into an Android Parcel and rebuilds it. An IdentityCollection makes
 * sure an object seen twice is written only once and later referenced by its id. Each record
 * stores the id, then the name, then the nested BaseFileItemVo, and read must consume them in
 * exactly that order.
 */
package tr.com.sysabex.data.ui

import android.os.Parcel
import android.os.Parcelable
import org.parceler.ParcelerRuntimeException
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper

class `FolderPathItemVo$$Parcelable`(private val folderPathItemVo: FolderPathItemVo) : Parcelable, ParcelWrapper<FolderPathItemVo> {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(folderPathItemVo, dest, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getParcel(): FolderPathItemVo {
        return folderPathItemVo
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`FolderPathItemVo$$Parcelable`> =
            object : Parcelable.Creator<`FolderPathItemVo$$Parcelable`> {
                override fun createFromParcel(source: Parcel): `FolderPathItemVo$$Parcelable` {
                    return `FolderPathItemVo$$Parcelable`(read(source, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`FolderPathItemVo$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun read(source: Parcel, identityMap: IdentityCollection): FolderPathItemVo {
            val id = source.readInt()
            // An id that is already present means this instance was handled earlier in the same
            // parcel. A reserved id means it is still being built, and following it would recurse
            // without end.
            if (identityMap.containsKey(id)) {
                if (identityMap.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return identityMap[id] as FolderPathItemVo
                }
            }
            // Reserving a slot before the nested item is read lets a cycle back to this object be
            // detected.
            val uuid = identityMap.reserve()
            val instance = FolderPathItemVo(
                    source.readString()!!,
                    `BaseFileItemVo$$Parcelable`.read(source, identityMap)
            )
            identityMap.put(uuid, instance)
            identityMap.put(id, instance)
            return instance
        }

        @JvmStatic
        fun write(
                folderPathItemVo: FolderPathItemVo, dest: Parcel, flags: Int,
                identityMap: IdentityCollection
        ) {
            val id = identityMap.getKey(folderPathItemVo)
            // A value of -1 means the object has not been written yet. Otherwise only the
            // back-reference id is stored and the fields are skipped.
            if (id != -1) {
                dest.writeInt(id)
                return
            }
            // The new id is written first, so read can register the rebuilt instance under it.
            dest.writeInt(identityMap.put(folderPathItemVo))
            dest.writeString(folderPathItemVo.name)
            `BaseFileItemVo$$Parcelable`.write(folderPathItemVo.baseFileItemVo, dest, flags, identityMap)
        }
    }
}
