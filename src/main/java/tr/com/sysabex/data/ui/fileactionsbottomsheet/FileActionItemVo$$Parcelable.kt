/*
 * Wraps a FileActionItemVo so it can travel in an Android Parcel. writeToParcel and CREATOR each
 * create a fresh IdentityCollection and delegate to the static write and read. Those two share one
 * fixed layout: an identity id, then itemId, title, iconRes, titleColorRes and the two divider
 * flags. A repeat of an instance in the same parcel is written as its id alone and read back as
 * that same object.
 */
package tr.com.sysabex.data.ui.fileactionsbottomsheet

import android.os.Parcel
import android.os.Parcelable
import org.parceler.ParcelerRuntimeException
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper

class `FileActionItemVo$$Parcelable`(private var fileActionItemVo: FileActionItemVo) : Parcelable, ParcelWrapper<FileActionItemVo> {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // A fresh map per top-level write limits instance sharing to this one parcel write.
    write(getParcel(), parcel, flags, IdentityCollection())
  }

  override fun describeContents(): Int = 0

  override fun getParcel(): FileActionItemVo = fileActionItemVo

  companion object {
    @JvmField final val CREATOR: Parcelable.Creator<`FileActionItemVo$$Parcelable`?> = object : Parcelable.Creator<`FileActionItemVo$$Parcelable`?> {

      override fun createFromParcel(source: Parcel): `FileActionItemVo$$Parcelable`?{
      return `FileActionItemVo$$Parcelable`(read(source, IdentityCollection()))
    }

      override fun newArray(size: Int): Array<`FileActionItemVo$$Parcelable`?>{
      return arrayOfNulls(size)
    }

    }

    @JvmStatic
    fun write(input: FileActionItemVo, output: Parcel, flags: Int, identityMap: IdentityCollection) {
       // getKey gives -1 for an instance not yet written. A known instance is written as its id
       // with no fields after it.
       var existingId: Int = identityMap.getKey(input)
         if (existingId != -1) {
           output.writeInt(existingId)
         } else {
            // put records the instance before its fields are written, so any later reference to it
            // in this parcel becomes an id only.
            var id: Int = identityMap.put(input)
            output.writeInt(id)
            var itemId: Int = input.itemId
            output.writeInt(itemId)
            // title is non-null here, and read depends on that with !!.
            var title: String = input.title
            output.writeString(title)
            var iconRes: Int = input.iconRes
            output.writeInt(iconRes)
            var titleColorRes: Int = input.titleColorRes
            output.writeInt(titleColorRes)
            var showTopDivider: Boolean = input.showTopDivider
            // Booleans go into the parcel as ints, 1 for true and 0 for false.
            output.writeInt(if (showTopDivider) 1 else 0)
            var showBottomDivider: Boolean = input.showBottomDivider
            output.writeInt(if (showBottomDivider) 1 else 0)
          }
    }

    @JvmStatic
    fun read(input: Parcel, identityMap: IdentityCollection): FileActionItemVo {
         var id: Int = input.readInt()
         // an id seen before refers back to an instance already read from this parcel
         if (identityMap.containsKey(id)) {
           // A reserved id means that object is still being built, so reading it again points to a
           // self-reference.
           if (identityMap.isReserved(id)) {
             throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
          }
         return identityMap.get(id) as FileActionItemVo
      } else {
            // The reservation marks this instance as in progress until the put below fills it in.
            var virtualId: Int = identityMap.reserve()
            var itemId: Int = input.readInt()
            var title: String = input.readString()!!
            var iconRes: Int = input.readInt()
            var titleColorRes: Int = input.readInt()
            // Only 1 reads as true, so any other int, for example 2, comes back false.
            var showTopDivider: Boolean = input.readInt() == 1
            var showBottomDivider: Boolean = input.readInt() == 1
            // The argument order matches the constructor and the order in which write stored the
            // fields. Reordering either side would mix up values of the same type, such as iconRes
            // and titleColorRes.
            var fileActionItemVo: FileActionItemVo = FileActionItemVo(itemId, title, iconRes, titleColorRes, showTopDivider, showBottomDivider)
            identityMap.put(virtualId, fileActionItemVo)
            // Storing under the parcel id makes later back-references to this id return this
            // instance.
            identityMap.put(id, fileActionItemVo)
            return fileActionItemVo
    }
    }
    }
}
