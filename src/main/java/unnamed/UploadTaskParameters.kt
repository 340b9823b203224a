/*
 * Carries one upload task's settings: an id, a server URL, a retry limit, optional notification
 * settings and a list of parcelable files. It passes them between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the
 * same order and encoding. buildUrl adds query parameters to the stored server URL. Equality and
 * hashing cover all five fields.
 */
package unnamed

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class UploadTaskParameters : Parcelable {
    val id: String
    var serverUrl: String
    var maxRetries: Int = 0
    var notificationConfig: UploadNotification? = null
    val files: ArrayList<Parcelable>

    constructor(
        id: String,
        serverUrl: String,
        maxRetries: Int = 0,
        notificationConfig: UploadNotification? = null,
        files: ArrayList<Parcelable> = ArrayList()
    ) {
        this.id = id
        this.serverUrl = serverUrl
        this.maxRetries = maxRetries
        this.notificationConfig = notificationConfig
        this.files = files
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Appends each pair as an encoded query parameter after any query already in the URL, without
     * removing duplicates: pairs (a,1) and (a,2) yield a=1&a=2.
     */
    fun buildUrl(requestParameters: ArrayList<NameValuePair>): String {
        val uriBuilder = Uri.parse(this.serverUrl).buildUpon()
        for (param in requestParameters) {
            uriBuilder.appendQueryParameter(param.name, param.value)
        }
        return uriBuilder.build().toString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(serverUrl)
        dest.writeInt(maxRetries)
        // An int flag comes before the optional config: 0 means absent, and 1 means its fields
        // follow. The reader treats any non-zero flag as present.
        if (notificationConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            notificationConfig!!.writeToParcel(dest, flags)
        }
        // The count is written first so the reader knows how many parcelables follow.
        dest.writeInt(files.size)
        files.forEach { file ->
            dest.writeParcelable(file, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is UploadTaskParameters) return false

        if (this.id != other.id) return false
        if (this.serverUrl != other.serverUrl) return false
        if (this.maxRetries != other.maxRetries) return false
        if (this.notificationConfig != other.notificationConfig) return false
        if (this.files != other.files) return false

        return true
    }

    /**
     * Uses the same fields as equals with multiplier 31, so equal objects hash equally; a null
     * config contributes 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + serverUrl.hashCode()
        result = 31 * result + maxRetries
        result = 31 * result + (notificationConfig?.hashCode() ?: 0)
        result = 31 * result + files.hashCode()
        return result
    }

    override fun toString(): String {
        return "UploadTaskParameters(id=$id, serverUrl=$serverUrl, maxRetries=$maxRetries, notificationConfig=$notificationConfig, files=$files)"
    }

    companion object CREATOR : Parcelable.Creator<UploadTaskParameters> {
        override fun createFromParcel(parcel: Parcel): UploadTaskParameters {
            // readString can return null, so the !! makes a mismatched parcel throw here instead
            // of producing a null id.
            val id = parcel.readString()!!
            val serverUrl = parcel.readString()!!
            val maxRetries = parcel.readInt()
            val parcelFlag = parcel.readInt()
            val notificationConfig =
                if (parcelFlag != 0) UploadNotification.CREATOR.createFromParcel(parcel) else null
            val filesSize = parcel.readInt()
            val files = ArrayList<Parcelable>(filesSize)
            for (i in 0 until filesSize) {
                // Each file is read with this class's class loader; the !! throws if a null entry
                // was written.
                files.add(parcel.readParcelable<Parcelable>(UploadTaskParameters::class.java.classLoader)!!)
            }
            return UploadTaskParameters(id, serverUrl, maxRetries, notificationConfig, files)
        }

        override fun newArray(size: Int): Array<UploadTaskParameters?> {
            return arrayOfNulls(size)
        }

    }

}
