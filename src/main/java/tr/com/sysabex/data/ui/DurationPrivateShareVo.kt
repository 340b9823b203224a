/*
 * Models one private-share duration option as a parcelable, observable item whose isChecked starts
 * from selected and is held by a bindable delegate, plus a spoken description.
 */
package tr.com.sysabex.data.ui

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.sysabex.lifebox.business.R
import org.parceler.Parcel
import unnamed.BindableDelegates

@Parcel
data class DurationPrivateShareVo constructor(
    val title: String,
    val period: String,
    val selected: Boolean = false
) : BaseObservable() {

    // 17 is the data binding field id of isChecked
    @get:Bindable
    var isChecked by BindableDelegates.create(selected, 17)

    fun getItemDurationContentDescription(context: Context, isSelected: Boolean): String {
        // Reads the isSelected argument, not isChecked, so callers pass the state to describe;
        // when selected, the title fills the selected-duration string resource, otherwise the bare
        // title is returned.
        return if (isSelected) context.getString(R.string.business_app_accessibility_content_selected_private_share_duration, title)
        else title
    }

}
