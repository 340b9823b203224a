package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The notification of an upload: its channel, what it shows (UploadNotificationConfig) and its id, so
 * that it can be shown again or removed by that id.
 */
class UploadNotification(
    val channelId: String,
    val config: UploadNotificationConfig,
    val notificationId: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(channelId)
        config.writeToParcel(dest, flags)
        dest.writeInt(notificationId)
    }

    companion object CREATOR : Parcelable.Creator<UploadNotification> {
        override fun createFromParcel(source: Parcel): UploadNotification =
            UploadNotification(source.readString()!!, UploadNotificationConfig.CREATOR.createFromParcel(source), source.readInt())

        override fun newArray(size: Int): Array<UploadNotification?> = arrayOfNulls(size)
    }
}
