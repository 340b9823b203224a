/*
 * Wraps a SharingContactInfoVo so it can travel in an Android Parcel. writeToParcel and CREATOR
 * each start a fresh IdentityCollection and hand off to the static write and read. Those two must
 * agree on one layout: an int identity id, then email, id, userName and userType as strings. The
 * identity map lets an instance seen before in the same parcel be written as its id alone and read
 * back as the very same object.
 */
package tr.com.sysabex.data.ui

import android.os.Parcel
import android.os.Parcelable
import org.parceler.ParcelerRuntimeException
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper

class `SharingContactInfoVo$$Parcelable`(private var sharingContactInfoVo: SharingContactInfoVo) : Parcelable, ParcelWrapper<SharingContactInfoVo> {



  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // A new IdentityCollection here means instance sharing only reaches across this one top-level
    // write.
    write(getParcel(), parcel, flags, IdentityCollection())
  }

  override fun getParcel(): SharingContactInfoVo = sharingContactInfoVo

  override fun describeContents(): Int = 0
  companion object {
    @JvmField final val CREATOR: Parcelable.Creator<`SharingContactInfoVo$$Parcelable`?> = object : Parcelable.Creator<`SharingContactInfoVo$$Parcelable`?> {

      override fun createFromParcel(source: Parcel): `SharingContactInfoVo$$Parcelable`?{
      // The map passed to read is empty, so for a top-level read the first id is always new and
      // the full field path runs.
      return `SharingContactInfoVo$$Parcelable`(read(source, IdentityCollection()))
    }

      override fun newArray(size: Int): Array<`SharingContactInfoVo$$Parcelable`?>{
      return arrayOfNulls(size)
    }

    }

    @JvmStatic
    fun write(input: SharingContactInfoVo, output: Parcel, flags: Int, identityMap: IdentityCollection) {
       // getKey gives -1 when input has not been recorded yet. Otherwise only the known id is
       // written and no fields follow, so read must already hold that id in its map.
       var existingId: Int = identityMap.getKey(input)
       if (existingId != -1) {
       output.writeInt(existingId)
    } else {
         // The id written here is the first value read takes from the parcel. The four strings
         // then follow in exactly the order read consumes them.
         var id: Int = identityMap.put(input)
         output.writeInt(id)
         var email: String? = input.email
         output.writeString(email)
         // id is non-null on this side, and read relies on that through !!. A null string in that
         // slot would make read throw.
         var id1: String = input.id
         output.writeString(id1)
         var userName: String? = input.userName
         output.writeString(userName)
         var userType: String? = input.userType
         output.writeString(userType)
    }
    }

    @JvmStatic
    fun read(input: Parcel, identityMap: IdentityCollection): SharingContactInfoVo  {
        var id: Int = input.readInt()
         // an id seen before refers back to an instance already read from this parcel
         if (identityMap.containsKey(id)) {
           // A reserved id belongs to an object whose fields are still being read, so meeting it
           // again means the object refers back to itself.
           if (identityMap.isReserved(id)) {
             throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
          }
          return identityMap.get(id) as SharingContactInfoVo
      } else {
            // Reserving before reading the fields marks this instance as in progress, which is
            // what the isReserved check above detects.
            var virtualId: Int = identityMap.reserve()
            var email: String? = input.readString()
            var id1: String = input.readString()!!
            var userName: String? = input.readString()
            var userType: String? = input.readString()
            var sharingContactInfoVo: SharingContactInfoVo = SharingContactInfoVo(email, id1, userName, userType)
            identityMap.put(virtualId, sharingContactInfoVo)
            // Storing under the parcel id lets later back-references written by write resolve to
            // this same instance.
            identityMap.put(id, sharingContactInfoVo)
            return sharingContactInfoVo
      }
    }
    }
}
