/*
 * Copies a PopupMenuItemVo into a Parcel and back. The identity id comes first, then the five
 * constructor values, then the accessibility focus flag, and read and write must keep that exact
 * order. Each pass shares one IdentityCollection, so an item already handled is written as its id
 * alone and read back as the same instance.
 */
package tr.com.sysabex.data.ui

import android.os.Parcel
import android.os.Parcelable

import org.parceler.ParcelerRuntimeException

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper

class `PopupMenuItemVo$$Parcelable`(private val popupMenuItemVo: PopupMenuItemVo?) : Parcelable,
    ParcelWrapper<PopupMenuItemVo?> {
    override fun getParcel(): PopupMenuItemVo? {
        return popupMenuItemVo
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(popupMenuItemVo, parcel, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`PopupMenuItemVo$$Parcelable`> =
            object : Parcelable.Creator<`PopupMenuItemVo$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `PopupMenuItemVo$$Parcelable` {
                    return `PopupMenuItemVo$$Parcelable`(read(parcel, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`PopupMenuItemVo$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): PopupMenuItemVo? {
            val id = parcel.readInt()
            // A known id means the item was read earlier in this pass. It is returned as is, since
            // write sent nothing after the id.
            if (identityMap.containsKey(id)) {
                if (identityMap.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get<PopupMenuItemVo>(id) as PopupMenuItemVo
            }
            val realId = identityMap.reserve()
            // The constructor needs these five values, so the object can only be registered after
            // reading them. While they are read, its id stays reserved, and a lookup of that id
            // would throw the loop error.
            val menuItemId = parcel.readInt()
            val titleRes = parcel.readInt()
            val drawableRes = parcel.readInt()
            val textColorRes = parcel.readInt()
            val showTopDivider = parcel.readInt() == 1
            val popupMenuItemVo = PopupMenuItemVo(
                menuItemId,
                titleRes,
                drawableRes,
                textColorRes,
                showTopDivider
            )
            identityMap.put(realId, popupMenuItemVo)
            // The focus flag is a property, not a constructor parameter, so it is set after
            // construction. It is also written last.
            popupMenuItemVo.isFocusedForAccessibility = parcel.readInt() == 1
            identityMap.put(id, popupMenuItemVo)
            return popupMenuItemVo
        }

        @JvmStatic
        fun write(popupMenuItemVo: PopupMenuItemVo?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // getKey gives -1 for an item not yet written in this pass. Otherwise only its id is
            // written.
            val realId = identityMap.getKey(popupMenuItemVo)
            if (realId != -1) {
                parcel.writeInt(realId)
            } else {
                val realId2 = identityMap.put(popupMenuItemVo)
                parcel.writeInt(realId2)
                // textColorRes is always written with its real value, even when it is the default,
                // so read can pass all five arguments explicitly.
                parcel.writeInt(popupMenuItemVo!!.menuItemId)
                parcel.writeInt(popupMenuItemVo!!.titleRes)
                parcel.writeInt(popupMenuItemVo!!.drawableRes)
                parcel.writeInt(popupMenuItemVo!!.textColorRes)
                parcel.writeInt(if (popupMenuItemVo!!.showTopDivider) 1 else 0)
                parcel.writeInt(if (popupMenuItemVo!!.isFocusedForAccessibility) 1 else 0)
            }
        }
    }
}
