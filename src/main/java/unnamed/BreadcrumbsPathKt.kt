/*
 * Shows a breadcrumb path in Compose by wrapping the Android BreadcrumbTextView in an AndroidView.
 * The factory sets font size, color, listeners, items and highlighting once, and update only
 * pushes the item list again on recomposition. Changes to the other parameters after the first
 * composition therefore do not reach the view. SettingsBreadcrumbsPath adds top padding and turns
 * each clicked item into its fragment tag for the caller.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.BreadcrumbPathItemVo
import tr.com.sysabex.data.ui.SettingsPathItemVo
import tr.com.sysabex.ui.view.BreadcrumbTextView
import tr.com.sysabex.ui.view.BreadcrumbTextView.OnPathItemClickListener

@Composable
internal fun BreadcrumbsPath(
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 14.sp,
    color: Color = colorResource(R.color.baseActionIconColor),
    items: List<BreadcrumbPathItemVo>,
    highlightLastItem: Boolean = true,
    clickListener: OnPathItemClickListener? = null,
    onClick: () -> Unit = {},
) {
    AndroidView(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        factory = {
            BreadcrumbTextView(it).apply {
                setTextSize(fontSize.value)
                setTextColor(color.toArgb())
                setShouldShowFirstSeparator(false)
                // There are two separate click paths: clickListener receives the tapped path item,
                // while onClick fires for taps on the view as a whole.
                setClickListener(clickListener)
                setPathItems(items)
                setOnClickListener { onClick() }
                // Set only in factory, so a later highlightLastItem value is not applied to a view
                // that already exists.
                setShouldHighlightLastItem(highlightLastItem)
            }
        },
        update = {
            it.setPathItems(items)
        }
    )
}

@Composable
fun SettingsBreadcrumbsPath(
    modifier: Modifier = Modifier,
    items: List<SettingsPathItemVo>,
    onBreadcrumbPathClick: (fragmentTag: String?) -> Unit,
) {
    // The cast in the listener holds because this function only hands SettingsPathItemVo items to
    // the view, so every clicked item is of that type.
    BreadcrumbsPath(
        modifier = modifier.padding(top = 15.dp),
        items = items,
        clickListener = OnPathItemClickListener { item ->
            onBreadcrumbPathClick((item as SettingsPathItemVo).fragmentTag)
        }
    )
}
