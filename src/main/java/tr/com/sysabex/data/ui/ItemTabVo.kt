/*
 * Holds a tab's title, optional image resource and id as observable properties, so that changing
 * one notifies data-binding listeners, and resolves an image id to a drawable on request.
 */
package tr.com.sysabex.data.ui

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import unnamed.PropertyDelegates

@StabilityInferred(parameters = 0)
class ItemTabVo(
    title: String?,
    imageId: Int? = null,
    id: Int
) : BaseObservable() {

    var title by PropertyDelegates.observable(title, 173)

    var imageId by PropertyDelegates.observable(imageId, 77)

    var id by PropertyDelegates.observable(id, 76)

    /**
     * Uses the argument rather than the property, and a null id returns null without touching
     * resources.
     */
    fun getImageDrawable(context: Context, imageId: Int?): Drawable? = imageId
        ?.let { ContextCompat.getDrawable(context, it) }

}
