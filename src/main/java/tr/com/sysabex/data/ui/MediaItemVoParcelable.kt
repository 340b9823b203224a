/*
 * Copies a MediaItemVo into an Android Parcel and back for Parceler. write and read must handle
 * the same fields in the same order with the same encodings: booleans as 1 or 0, and a -1 marker
 * for a null list or a null Long. Each pass shares one IdentityCollection, so an object already
 * handled is sent as its id alone and comes back as the same instance. writeToParcel and CREATOR
 * each start a new collection.
 */
package tr.com.sysabex.data.ui

import android.os.Parcel
import android.os.Parcelable

import org.parceler.ParcelerRuntimeException

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper

/**
 * Wraps a possibly null item. getParcel hands back that same reference.
 */
class `MediaItemVo$$Parcelable`(private val mediaItemVo: MediaItemVo?) : Parcelable, ParcelWrapper<MediaItemVo?> {
    override fun getParcel(): MediaItemVo? {
        return mediaItemVo
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(mediaItemVo, parcel, flags, IdentityCollection())
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<`MediaItemVo$$Parcelable`> = object : Parcelable.Creator<`MediaItemVo$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `MediaItemVo$$Parcelable` {
                return `MediaItemVo$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`MediaItemVo$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): MediaItemVo? {
            // The first int is always the identity id that write put ahead of the fields.
            val id = parcel.readInt()
            // A known id means this instance was already read in this pass, and write sent only
            // its id. The stored object is returned without reading any fields.
            if (identityMap.containsKey(id)) {
                // An id that is reserved but not yet filled means reading has come back to an
                // object that is still being built, so it cannot continue.
                if (identityMap.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get<MediaItemVo>(id) as MediaItemVo
            }
            // The empty instance is registered under the reserved id before its fields are read,
            // so a lookup of that id during the reads finds this object.
            val realId = identityMap.reserve()
            val mediaItemVo = MediaItemVo()
            identityMap.put(realId, mediaItemVo)
            // From here on, the order must match write line for line. Moving one read shifts every
            // later value onto the wrong field.
            mediaItemVo.downloadProgress = parcel.readInt()
            mediaItemVo.isCurrentDragging = parcel.readInt() == 1
            mediaItemVo.isDragStarted = parcel.readInt() == 1
            mediaItemVo.isThreeDotsMenuEnabled = parcel.readInt() == 1
            mediaItemVo.isSwipeSelected = parcel.readInt() == 1
            mediaItemVo.isSelected = parcel.readInt() == 1
            mediaItemVo.isSelectionMode = parcel.readInt() == 1
            mediaItemVo.isEditableOnline = parcel.readInt() == 1
            mediaItemVo.parent = parcel.readString()
            mediaItemVo.isShared = parcel.readInt() == 1
            mediaItemVo.documentPreviewUrl = parcel.readString()
            mediaItemVo.downloadUrl = parcel.readString()
            mediaItemVo.trashedDate = parcel.readLong()
            mediaItemVo.uuid = parcel.readString()
            mediaItemVo.duration = parcel.readLong()
            mediaItemVo.hasPublicLinks = parcel.readInt() == 1
            mediaItemVo.permissions = parcel.readInt()
            mediaItemVo.id = parcel.readLong()
            mediaItemVo.contentType = parcel.readString()
            mediaItemVo.sharingDate = parcel.readLong()
            mediaItemVo.groupShare = parcel.readInt() == 1
            mediaItemVo.length = parcel.readLong()
            mediaItemVo.accountUuid = parcel.readString()
            mediaItemVo.childCount = parcel.readLong()
            mediaItemVo.inviterName = parcel.readString()
            mediaItemVo.createdDate = parcel.readLong()
            mediaItemVo.isFolder = parcel.readInt() == 1
            // A size of -1 stands for a null list, and 0 for an empty one. With a negative size
            // the loop never runs, so the !! below is never reached. A size of 2 reads two
            // LabelTypeVo items.
            val size = parcel.readInt()
            val arrayList = if (size < 0) null else ArrayList<LabelTypeVo>(size)
            for (i in 0 until size) {
                // Each label is read through readParcelable using this class's class loader.
                arrayList!!.add(parcel.readParcelable<LabelTypeVo>(`MediaItemVo$$Parcelable`::class.java.classLoader) as LabelTypeVo)
            }
            mediaItemVo.labelTypes = arrayList
            mediaItemVo.name = parcel.readString()
            mediaItemVo.modifiedDate = parcel.readLong()
            mediaItemVo.isCompressed = parcel.readInt() == 1
            // A negative marker means null, and no long follows it. Any other marker is followed
            // by the long value. write uses -1 and 1.
            mediaItemVo.thumbnailExpirationDateMillis = if (parcel.readInt() < 0) null else parcel.readLong()
            mediaItemVo.videoPreviewUrl = parcel.readString()
            mediaItemVo.isFavorite = parcel.readInt() == 1
            mediaItemVo.hash = parcel.readString()
            mediaItemVo.status = parcel.readString()
            // Also stores the instance under the id read from the parcel, so later references that
            // carry this id resolve to this object.
            identityMap.put(id, mediaItemVo)
            return mediaItemVo
        }

        @JvmStatic
        fun write(mediaItemVo: MediaItemVo?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // getKey gives -1 for an object not yet written in this pass.
            val realId = identityMap.getKey(mediaItemVo)
            if (realId != -1) {
                // Already written in this pass: only its id goes out, and read resolves that id
                // through its own identity map.
                parcel.writeInt(realId)
            } else {
                // A new object gets a fresh id, which is written ahead of its fields.
                val realId2 = identityMap.put(mediaItemVo)
                parcel.writeInt(realId2)
                // If mediaItemVo is null and was not found in the map, the !! throws
                // NullPointerException here.
                parcel.writeInt(mediaItemVo!!.downloadProgress)
                parcel.writeInt(if (mediaItemVo.isCurrentDragging) 1 else 0)
                parcel.writeInt(if (mediaItemVo.isDragStarted) 1 else 0)
                parcel.writeInt(if (mediaItemVo.isThreeDotsMenuEnabled) 1 else 0)
                parcel.writeInt(if (mediaItemVo.isSwipeSelected) 1 else 0)
                parcel.writeInt(if (mediaItemVo.isSelected) 1 else 0)
                parcel.writeInt(if (mediaItemVo.isSelectionMode) 1 else 0)
                parcel.writeInt(if (mediaItemVo.isEditableOnline) 1 else 0)
                parcel.writeString(mediaItemVo.parent)
                parcel.writeInt(if (mediaItemVo.isShared) 1 else 0)
                parcel.writeString(mediaItemVo.documentPreviewUrl)
                parcel.writeString(mediaItemVo.downloadUrl)
                parcel.writeLong(mediaItemVo.trashedDate)
                parcel.writeString(mediaItemVo.uuid)
                parcel.writeLong(mediaItemVo.duration)
                parcel.writeInt(if (mediaItemVo.hasPublicLinks) 1 else 0)
                parcel.writeInt(mediaItemVo.permissions)
                parcel.writeLong(mediaItemVo.id)
                parcel.writeString(mediaItemVo.contentType)
                parcel.writeLong(mediaItemVo.sharingDate)
                parcel.writeInt(if (mediaItemVo.groupShare) 1 else 0)
                parcel.writeLong(mediaItemVo.length)
                parcel.writeString(mediaItemVo.accountUuid)
                parcel.writeLong(mediaItemVo.childCount)
                parcel.writeString(mediaItemVo.inviterName)
                parcel.writeLong(mediaItemVo.createdDate)
                parcel.writeInt(if (mediaItemVo.isFolder) 1 else 0)
                // A null list is written as -1 with no elements. Otherwise the size is written and
                // then each label through writeParcelable with the caller's flags, so two labels
                // give 2 followed by two parcelables.
                val labelTypes = mediaItemVo.labelTypes
                if (labelTypes == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(labelTypes!!.size)
                    val size = labelTypes!!.size
                    for (i in 0 until size) {
                        parcel.writeParcelable(labelTypes!!.get(i), flags)
                    }
                }
                parcel.writeString(mediaItemVo.name)
                parcel.writeLong(mediaItemVo.modifiedDate)
                parcel.writeInt(if (mediaItemVo.isCompressed) 1 else 0)
                // A nullable Long is written as a marker: -1 alone for null, or 1 followed by the
                // value.
                val thumbnailExpirationDateMillis = mediaItemVo.thumbnailExpirationDateMillis
                if (thumbnailExpirationDateMillis == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeLong(thumbnailExpirationDateMillis!!)
                }
                parcel.writeString(mediaItemVo.videoPreviewUrl)
                parcel.writeInt(if (mediaItemVo.isFavorite) 1 else 0)
                parcel.writeString(mediaItemVo.hash)
                parcel.writeString(mediaItemVo.status)
            }
        }
    }
}
