/*
 * Wraps an ActionFileItemVo so it can travel through an Android Parcel, using Parceler identity
 * tracking. writeToParcel and createFromParcel each start a fresh IdentityCollection and hand off
 * to the static write and read. Those two must agree field by field and in order: an id int,
 * accountUuid, uuid, name, then a presence marker and, when present, the action value.
 */
package tr.com.sysabex.data.ui

import android.os.Parcel
import android.os.Parcelable
import org.parceler.ParcelerRuntimeException
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper

open class `ActionFileItemVo$$Parcelable`
/**
 * Constructs a new [Parcelable] for `actionFileItemVo`
 * @param actionFileItemVo The instance to wrap.
 */
@JvmOverloads
constructor(
        private val actionFileItemVo: ActionFileItemVo) : Parcelable, ParcelWrapper<ActionFileItemVo> {

    override fun getParcel(): ActionFileItemVo {
        return actionFileItemVo
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(actionFileItemVo, dest, flags, identityMap())
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`ActionFileItemVo$$Parcelable`> = object : Parcelable.Creator<`ActionFileItemVo$$Parcelable`> {

            override fun newArray(size: Int): Array<`ActionFileItemVo$$Parcelable`?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): `ActionFileItemVo$$Parcelable` {
                return `ActionFileItemVo$$Parcelable`(read(parcel, identityMap()))
            }

        }

        @JvmStatic
        fun write(actionFileItemVo: ActionFileItemVo, parcel: Parcel, flags: Int, identity: IdentityCollection) {
            // An instance already written in this pass is sent as its id alone, so a repeated
            // reference is not serialized twice.
            var parcelableId = identity.getKey(actionFileItemVo)
            if (parcelableId != -1) {
                parcel.writeInt(parcelableId)
            } else {
                parcelableId = identity.put(actionFileItemVo)
                parcel.writeInt(parcelableId)
                parcel.writeString(actionFileItemVo.accountUuid)
                parcel.writeString(actionFileItemVo.uuid)
                parcel.writeString(actionFileItemVo.name)
                // A null action is encoded as -1 with no value after it. A non-null action is
                // written as 1 followed by the int.
                if (actionFileItemVo.action == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(actionFileItemVo.action.toInt())
                }
            }
        }

        private fun identityMap(): IdentityCollection {
            return IdentityCollection()
        }

        @JvmStatic
        fun read(parcel: Parcel, identity: IdentityCollection): ActionFileItemVo {
            val parcelableId = parcel.readInt()
            if (identity.containsKey(parcelableId)) {
                // A reserved id means that object is still being built, so meeting it again is a
                // reference cycle that cannot be resolved.
                if (identity.isReserved(parcelableId)) {
                    throw ParcelerRuntimeException(
                            "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return identity.get<Any>(parcelableId) as ActionFileItemVo
                }
            } else {
                val reservedId = identity.reserve()
                // The three strings are read with !!, so a null string in the parcel throws.
                // Arguments are read left to right in write order. The marker int comes first, and
                // a second int is read as the action only when the marker is non-negative.
                val actionFileItemVo = ActionFileItemVo(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        if (parcel.readInt() < 0) null else parcel.readInt())
                // Both the reserved slot and the written id map to the new instance, so later
                // back-references in the same pass resolve to it.
                identity.put(reservedId, actionFileItemVo)
                identity.put(parcelableId, actionFileItemVo)
                return actionFileItemVo
            }
        }
    }

}
