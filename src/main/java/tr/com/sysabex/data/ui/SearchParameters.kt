/*
 * SearchParameters holds one search's filter choices (query, location, file type, size and date
 * ranges, labels, plus action, root-folder, account and parent-folder context). It turns them into
 * chip text, icons and colours through Android resources, and reports which filters count as
 * active. It also writes itself to a Parcel: each nullable enum or number goes after an int flag,
 * 0 for absent and 1 for present, and enums travel as their name strings. CREATOR reads the fields
 * back in exactly the same order, so writeToParcel and createFromParcel must always be changed
 * together.
 */
package tr.com.sysabex.data.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.ContextCompat
import com.sysabex.lifebox.business.R
import java.text.SimpleDateFormat
import unnamed.LabelStatusMapper
import unnamed.LocaleProvider

/**
 * query, action, isRootFolder, accountUuid, parentFolder and labelsType are var and can be
 * reassigned after construction. As a data class, equals and hashCode still cover them, so
 * changing one changes equality.
 */
public data class SearchParameters(
    public var query: String? = null,
    public val locationType: SearchFilterLocationType? = null,
    public val fileType: SearchFilterFileType? = null,
    public val sizeType: SearchFilterSizeType? = null,
    public val startSize: Long? = null,
    public val endSize: Long? = null,
    public val dateType: SearchFilterDateType? = null,
    public val startDate: Long? = null,
    public val endDate: Long? = null,
    public var action: Int? = null,
    public var isRootFolder: Boolean? = null,
    public var accountUuid: String? = null,
    public var parentFolder: String? = null,
    public var labelsType: SearchFilterLabelType? = null
) : Parcelable {

    // Location and file type methods
    public fun getLocationLabel(context: Context): String? {
        return locationType?.let { context.getString(it.stringRes) }
    }

    public fun getFileIcon(context: Context): Drawable? {
        return fileType?.let { ContextCompat.getDrawable(context, it.iconRes) }
    }

    public fun getFileLabel(context: Context): String? {
        return fileType?.let { context.getString(it.stringRes) }
    }

    // Size methods
    public fun getSizeLabel(context: Context): String? {
        val sizeType = sizeType ?: return null
        // For CUSTOM, a missing lower bound shows as 0 and a missing upper bound shows the
        // max-hint string. For example, startSize=10 and endSize=null gives "10 – <hint> MB". The
        // numbers are printed as stored, with no unit conversion.
        return if (sizeType == SearchFilterSizeType.CUSTOM) {
            "${startSize ?: 0L} – ${endSize ?: context.getString(R.string.business_app_search_filter_date_size_custom_box_hint_max)} MB"
        } else {
            context.getString(sizeType.stringRes)
        }
    }

    public fun getFileTypeColor(context: Context): Int? {
        // Documents, spreadsheets and presentations get no colour (null). Every other value,
        // including a null fileType, falls to the else branch and gets chips_bg_color_varies.
        return when (fileType) {
            SearchFilterFileType.DOCUMENTS,
            SearchFilterFileType.SPREADSHEETS,
            SearchFilterFileType.PRESENTATIONS -> null
            else -> context.getColor(R.color.chips_bg_color_varies)
        }
    }

    // Date methods
    public fun getDateLabel(context: Context): String? {
        val dateType = dateType ?: return null
        return if (dateType == SearchFilterDateType.CUSTOM) {
            // A new formatter is built on each call with LocaleProvider.locale. The Long values
            // are formatted as epoch milliseconds, and a null bound is formatted as 0 ms.
            val dateFormat = SimpleDateFormat("dd/MM/yyyy", LocaleProvider.locale)
            "${dateFormat.format(startDate ?: 0L)} – ${dateFormat.format(endDate ?: 0L)}"
        } else {
            context.getString(dateType.stringRes)
        }
    }

    // Labels methods
    public fun getLabelsText(context: Context): String? {
        return labelsType?.getSummary(context)
    }

    public fun getLabels(): List<Int> {
        return labelsType?.selectedColors ?: emptyList()
    }

    // Filter state methods
    public fun hasLabels(): Boolean {
        // True when at least one label's selectionState maps to true through LabelStatusMapper. It
        // is false when labelsType or its labels list is null, or the list is empty.
        return labelsType?.labels?.any { LabelStatusMapper.toLabelStatus(it.selectionState) } ?: false
    }

    public fun hasSizeFilter(): Boolean {
        val sizeType = sizeType ?: return false
        return when (sizeType) {
            // A custom size range counts as active with either bound. For example, startSize=5 and
            // endSize=null returns true.
            SearchFilterSizeType.CUSTOM -> startSize != null || endSize != null
            else -> true
        }
    }

    public fun hasDateFilter(): Boolean {
        val dateType = dateType ?: return false
        return when (dateType) {
            // A custom date range needs both bounds, unlike size. For example, startDate set and
            // endDate null returns false.
            SearchFilterDateType.CUSTOM -> startDate != null && endDate != null
            else -> true
        }
    }

    /**
     * Returns 0, meaning no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order here is the parcel format. Inserting, removing or reordering a write shifts
     * every later read in CREATOR.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(query)
        if (locationType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(locationType.name)
        }
        if (fileType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(fileType.name)
        }
        if (sizeType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(sizeType.name)
        }
        if (startSize == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(startSize)
        }
        if (endSize == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(endSize)
        }
        if (dateType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(dateType.name)
        }
        if (startDate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(startDate)
        }
        if (endDate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(endDate)
        }
        // These var properties are copied into locals so Kotlin can smart-cast them after the null
        // check. The val fields above are smart-cast directly.
        val action = this.action
        if (action == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(action)
        }
        val isRootFolder = this.isRootFolder
        if (isRootFolder == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean is stored as int 1 or 0 and read back as readInt() != 0.
            out.writeInt(if (isRootFolder) 1 else 0)
        }
        // Nullable strings go straight through writeString with no flag, matching the plain
        // readString calls in CREATOR.
        out.writeString(accountUuid)
        out.writeString(parentFolder)
        val labelsType = this.labelsType
        if (labelsType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // After the flag, the label type serialises its own fields, and
            // SearchFilterLabelType.CREATOR consumes them on read.
            labelsType.writeToParcel(out, flags)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<SearchParameters> = object : Parcelable.Creator<SearchParameters> {
            // Arguments are passed by position in constructor order. Each flagged field reads its
            // int flag first, then its value only when the flag is nonzero. valueOf throws if the
            // stored name matches no enum constant.
            override fun createFromParcel(parcel: Parcel): SearchParameters = SearchParameters(
                parcel.readString(),
                if (parcel.readInt() == 0) null else SearchFilterLocationType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else SearchFilterFileType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else SearchFilterSizeType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else SearchFilterDateType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) SearchFilterLabelType.CREATOR.createFromParcel(parcel) else null
            )

            // Returns an array of the requested size filled with nulls, as Parcelable.Creator
            // requires for typed array unparcelling.
            override fun newArray(size: Int): Array<SearchParameters?> = arrayOfNulls(size)
        }
    }
}
