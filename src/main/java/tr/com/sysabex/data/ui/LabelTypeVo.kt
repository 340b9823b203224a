/*
 * Describes a label that can be shown and selected, carrying a uuid, a name, an optional color and
 * a selection state. The selection state chooses the font weight, and a missing name falls back to
 * a default string resource. The object can be written to and rebuilt from a Parcel, and a label
 * with every field left at its default serves as the shared all-labels entry.
 */
package tr.com.sysabex.data.ui

import android.content.Context
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BaseObservable
import com.sysabex.lifebox.business.R
import unnamed.LabelSelection
import unnamed.LabelStatusMapper

@StabilityInferred(parameters = 0)
class LabelTypeVo(
    val uuid: String? = null,
    private val name: String? = null,
    private val color: Int? = null,
    private var selectionState: LabelSelection = LabelSelection.UNSELECTED
) : BaseObservable(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
        out.writeString(name)
        // presence marker followed by the value
        if (color == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(color)
        }
        // The enum constant's name is stored and read back with valueOf, so a name that no longer
        // exists makes reading fail.
        out.writeString(selectionState.name)
    }

    fun getColor() = color

    fun getFont(context: Context): Typeface =
        ResourcesCompat.getFont(
            context,
            if (LabelStatusMapper.isSelected(selectionState)) R.font.gt_america_medium else R.font.gt_america_regular
        )!!

    fun getSelectionState() = selectionState

    fun setSelectionState(status: LabelSelection) {
        this.selectionState = status
    }

    fun getDisplayName(context: Context): String =
        name ?: context.getString(R.string.business_app_labeling_default_filtering_value)

    companion object {
        val ALL_LABELS = LabelTypeVo()

        @JvmField
        val CREATOR = object : Parcelable.Creator<LabelTypeVo> {
            override fun createFromParcel(parcel: Parcel) = LabelTypeVo(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                LabelSelection.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int): Array<LabelTypeVo?> = arrayOfNulls(size)
        }
    }
}
