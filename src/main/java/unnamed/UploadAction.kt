/*
 * Holds an icon resource id, an optional title and an optional PendingIntent, and turns them into
 * a NotificationCompat.Action. It also writes them to a Parcel and reads them back through
 * CREATOR.
 */
package unnamed

import android.app.PendingIntent
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.core.app.NotificationCompat

/** A button of an upload notification (UploadNotificationConfig.applyActions adds each). */
class UploadAction(val icon: Int, val title: String?, val intent: PendingIntent?) : Parcelable {

    fun toNotificationAction(): NotificationCompat.Action = NotificationCompat.Action(icon, title, intent)

    override fun describeContents(): Int = 0

    /**
     * createFromParcel reads int, string and parcelable in this same order, so both sides must
     * change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(icon)
        dest.writeString(title)
        dest.writeParcelable(intent, flags)
    }

    companion object CREATOR : Parcelable.Creator<UploadAction> {
        /**
         * From API 33 the typed readParcelable overload is used; older releases only offer the
         * untyped one.
         */
        override fun createFromParcel(source: Parcel): UploadAction = UploadAction(
            source.readInt(), source.readString(),
            if (Build.VERSION.SDK_INT >= 33) source.readParcelable(PendingIntent::class.java.classLoader, PendingIntent::class.java)
            else source.readParcelable(PendingIntent::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<UploadAction?> = arrayOfNulls(size)
    }
}
