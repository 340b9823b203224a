/*
 * Writes a BottomSheetItemVo into an Android Parcel and rebuilds it, wrapping the instance so it
 * can be passed as a Parcelable. The write and read methods walk the same fixed field order, so a
 * field added to one must go at the same position in the other. A shared IdentityCollection maps
 * instances to integer handles: an instance already written in the same pass is stored only as its
 * handle, and reading that handle returns the same object.
 */
package tr.com.sysabex.data.ui.upload

import android.os.Parcel
import android.os.Parcelable
import org.parceler.ParcelerRuntimeException
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper

class `BottomSheetItemVo$$Parcelable`(private val bottomSheetItemVo: BottomSheetItemVo) : Parcelable, ParcelWrapper<BottomSheetItemVo> {

    override fun getParcel(): BottomSheetItemVo = bottomSheetItemVo

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each top-level write starts a fresh identity map, so handles are matched only within
        // this one parcel.
        write(bottomSheetItemVo, out, flags, IdentityCollection())
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<`BottomSheetItemVo$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `BottomSheetItemVo$$Parcelable` {
                return `BottomSheetItemVo$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`BottomSheetItemVo$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, w: IdentityCollection): BottomSheetItemVo {
            var result_secretMetadataValue: String?
            var result_existingFileUUid: String?
            val result_errorType: Int?
            var result_errorType_UNBOXED: Int
            var result_isProgressVisible: Boolean
            var result_isDividerVisible: Boolean
            var result_progress: Int
            var result_id: Long
            var result_isStatusProgressVisible: Boolean
            var result_uploadFileSizeLimit: Long
            var result_status: Int
            var result_createdDate: Long
            var result_size: Long
            var result_name: String?
            var result_contentType: String?
            var result_uuid: String?

            val mappedInputClassHandle = parcel.readInt()

            // A known handle means the object was already rebuilt in this pass. If the handle is
            // still only reserved, its construction is unfinished, and the code throws instead of
            // returning a half-built object.
            if (w.containsKey(mappedInputClassHandle)) {

                if (w.isReserved(mappedInputClassHandle)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }

                return w.get(mappedInputClassHandle) as BottomSheetItemVo
            }

            // The instance is registered before its fields are read, so the lookup above can find
            // it while the fields are still being read.
            val mappedInputClassIdentifier = w.reserve()

            val T = BottomSheetItemVo()

            w.put(mappedInputClassIdentifier, T)

            result_secretMetadataValue = parcel.readString()
            result_existingFileUUid = parcel.readString()

            // A negative marker means null and no value follows.
            if (parcel.readInt() < 0) {
                result_errorType = null
            } else {
                result_errorType_UNBOXED = parcel.readInt()
                result_errorType = result_errorType_UNBOXED
            }

            result_isProgressVisible = parcel.readInt() == 1
            result_isDividerVisible = parcel.readInt() == 1
            result_progress = parcel.readInt()
            result_id = parcel.readLong()
            result_isStatusProgressVisible = parcel.readInt() == 1
            result_uploadFileSizeLimit = parcel.readLong()
            result_status = parcel.readInt()
            result_createdDate = parcel.readLong()
            result_size = parcel.readLong()
            result_name = parcel.readString()
            result_contentType = parcel.readString()
            result_uuid = parcel.readString()

            T.secretMetadataValue = result_secretMetadataValue
            T.existingFileUUid = result_existingFileUUid
            T.errorType = result_errorType
            T.isProgressVisible = result_isProgressVisible
            T.isDividerVisible = result_isDividerVisible
            T.progress = result_progress
            T.id = result_id
            T.isStatusProgressVisible = result_isStatusProgressVisible
            T.uploadFileSizeLimit = result_uploadFileSizeLimit
            // Status is assigned after errorType and the two progress flags. A status change here
            // runs its callback, which recomputes those flags and clears errorType unless the
            // status is STATUS_ERROR. The callback sees the instance's size before size is
            // restored below.
            T.status = result_status
            T.createdDate = result_createdDate
            T.size = result_size
            T.name = result_name
            T.contentType = result_contentType
            T.uuid = result_uuid

            // Storing the object under the parcel's handle makes a later occurrence of that handle
            // resolve to this instance.
            w.put(mappedInputClassHandle, T)

            return T
        }

        @JvmStatic
        fun write(bottomSheetItemVo: BottomSheetItemVo, parcel: Parcel, flags: Int, w: IdentityCollection) {

            val mappedOutputClassHandle = w.getKey(bottomSheetItemVo)

            // getKey returns -1 for an instance not yet written. Otherwise only the handle goes
            // out and the reader looks it up.
            if (mappedOutputClassHandle != -1) {
                parcel.writeInt(mappedOutputClassHandle)
                return
            }

            val mappedClassHandle = w.put(bottomSheetItemVo)
            parcel.writeInt(mappedClassHandle)
            parcel.writeString(bottomSheetItemVo.secretMetadataValue)
            parcel.writeString(bottomSheetItemVo.existingFileUUid)

            // A null errorType is written as -1 alone, and a value as a 1 marker followed by the
            // Int. Booleans below use 1 for true and 0 for false.
            if (bottomSheetItemVo.errorType == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(bottomSheetItemVo.errorType!!)
            }

            parcel.writeInt(if (bottomSheetItemVo.isProgressVisible) 1 else 0)
            parcel.writeInt(if (bottomSheetItemVo.isDividerVisible) 1 else 0)
            parcel.writeInt(bottomSheetItemVo.progress)
            parcel.writeLong(bottomSheetItemVo.id)
            parcel.writeInt(if (bottomSheetItemVo.isStatusProgressVisible) 1 else 0)
            parcel.writeLong(bottomSheetItemVo.uploadFileSizeLimit)
            parcel.writeInt(bottomSheetItemVo.status)
            // createdDate, size, name, contentType and uuid come from UploadItemVo, and their
            // order must match the reads in read.
            parcel.writeLong(bottomSheetItemVo.createdDate)
            parcel.writeLong(bottomSheetItemVo.size)
            parcel.writeString(bottomSheetItemVo.name)
            parcel.writeString(bottomSheetItemVo.contentType)
            parcel.writeString(bottomSheetItemVo.uuid)

        }
    }
}
