/*
 * Writes a FileActionVo into an Android Parcel and rebuilds it, field by field in one fixed order
 * that read must follow exactly. An IdentityCollection shared across the recursive calls gives
 * each instance an integer id. An instance met again is written as that id alone, and read returns
 * the instance already built for it. The parent folder list and the sort type pass through the
 * same collection, so nested objects that repeat are written only once.
 */
package tr.com.sysabex.data.ui

import android.os.Parcel
import android.os.Parcelable
import org.parceler.ParcelerRuntimeException
import org.parceler.ParcelWrapper
import org.parceler.IdentityCollection

/**
 * Wraps a single FileActionVo so it can travel through Android's Parcelable APIs; getParcel hands
 * the wrapped object back.
 */
class `FileActionVo$$Parcelable`(private val fileActionVo: FileActionVo) :
    Parcelable, ParcelWrapper<FileActionVo> {


    override fun getParcel(): FileActionVo = fileActionVo

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A fresh IdentityCollection per top-level write keeps ids local to this one parcel.
        write(fileActionVo, dest, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`FileActionVo$$Parcelable`> = object : Parcelable.Creator<`FileActionVo$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `FileActionVo$$Parcelable` {
                return `FileActionVo$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`FileActionVo$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(fileActionVo: FileActionVo, parcel: Parcel, flags: Int, identity: IdentityCollection) {
            // An instance already written in this pass is emitted as its id alone, so the reader
            // can return the object it already built.
            val id = identity.getKey(fileActionVo)
            if (id != -1) {
                parcel.writeInt(id)
                return
            }
            // The id goes first, so the reader can tell a new instance from a back-reference
            // before reading any field.
            val reservedId = identity.put(fileActionVo)
            parcel.writeInt(reservedId)
            parcel.writeInt(if (fileActionVo.isAllowMultipleSelection) 1 else 0)
            if (fileActionVo.parentFolderList == null) {
                parcel.writeInt(-1)
            } else {
                // The size comes first, then each entry is written recursively with the same
                // identity collection.
                parcel.writeInt(fileActionVo.parentFolderList?.size!!)
                fileActionVo.parentFolderList?.forEach { write(it, parcel, flags, identity) }
            }
            `SortTypeVo$$Parcelable`.write(fileActionVo.sortTypeVo, parcel, flags, identity)
            parcel.writeString(fileActionVo.accountUuid)
            parcel.writeParcelable(fileActionVo.searchParameters, flags)
            parcel.writeString(fileActionVo.parentFolderName)
            parcel.writeString(fileActionVo.currentFolderUuid)
            // A nullable Int takes a flag first: -1 for null, or 1 followed by the value.
            if (fileActionVo.currentAppBarOffset == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                fileActionVo.currentAppBarOffset?.let { parcel.writeInt(it) }
            }
            parcel.writeInt(fileActionVo.permissions)
            parcel.writeString(fileActionVo.searchQuery)
            parcel.writeInt(fileActionVo.action)
            parcel.writeString(fileActionVo.folderName)
            parcel.writeString(fileActionVo.selectedLabelFilterUuid)
            parcel.writeInt(if (fileActionVo.shouldNavigateBackByRequest) 1 else 0)
            parcel.writeInt(if (fileActionVo.isShowEmptyScreen) 1 else 0)
        }


        /**
         * Reads values in exactly the order write produced them; any change to one side must be
         * mirrored in the other.
         */
        @JvmStatic
        fun read(parcel: Parcel, identity: IdentityCollection): FileActionVo {
            val realId = parcel.readInt()
            if (identity.containsKey(realId)) {
                // An id found but still only reserved means the instance is in the middle of being
                // built, so it reports an instance loop instead of returning a half-built object.
                if (identity.isReserved(realId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identity.get(realId) as FileActionVo
            } else {
                val reservedId = identity.reserve()
                val fileActionVoClass = FileActionVo()
                // The instance is registered before its fields are read, so nested entries in the
                // parent list can resolve to it.
                identity.put(reservedId, fileActionVoClass)
                fileActionVoClass.isAllowMultipleSelection = parcel.readInt() == 1
                val parentFolderListSize = parcel.readInt()
                fileActionVoClass.parentFolderList = if (parentFolderListSize < 0) {
                    null
                } else {
                    // Each entry is read recursively with the shared collection, and a repeated id
                    // returns the object already built.
                    MutableList(parentFolderListSize) { read(parcel, identity) }
                }!!

                fileActionVoClass.sortTypeVo = `SortTypeVo$$Parcelable`.read(parcel, identity)
                fileActionVoClass.accountUuid = parcel.readString()
                // This class's loader is passed so readParcelable can find the class of the stored
                // search parameters.
                fileActionVoClass.searchParameters = parcel.readParcelable<Parcelable>(`FileActionVo$$Parcelable`::class.java.classLoader) as SearchParameters
                fileActionVoClass.parentFolderName = parcel.readString()
                fileActionVoClass.currentFolderUuid = parcel.readString()
                // A non-negative flag means a value follows and is read next; a flag of -1 leaves
                // the offset null.
                fileActionVoClass.currentAppBarOffset = parcel.readInt().takeIf { it >= 0 }?.run { parcel.readInt() }
                fileActionVoClass.permissions = parcel.readInt()
                fileActionVoClass.searchQuery = parcel.readString()
                fileActionVoClass.action = parcel.readInt()
                fileActionVoClass.folderName = parcel.readString()
                fileActionVoClass.selectedLabelFilterUuid = parcel.readString()
                fileActionVoClass.shouldNavigateBackByRequest = parcel.readInt() == 1
                fileActionVoClass.isShowEmptyScreen = parcel.readInt() == 1
                // Also stored under the id read from the parcel, so later back-references to that
                // id return this instance.
                identity.put(realId, fileActionVoClass)
                return fileActionVoClass
            }
        }
    }
}
