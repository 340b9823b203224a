/*
 * Defines two reusable Compose slot lambdas for a bottom sheet: a header with a single-line
 * centered title and a divider below it, and a single-line centered cancel label. They are stored
 * as values rather than functions, so callers can pass them straight into a slot that expects a
 * lambda with the same receiver. Both read strings and colors from resources when they run, so
 * they only work inside a composition.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sysabex.lifebox.business.R

object BottomSheetComposables {
    /**
     * The LazyItemScope receiver means this lambda can only run as the content of a lazy list
     * item. The title is cut to one line with an ellipsis, and the divider's 5dp bottom padding
     * separates the header from the items below it.
     */
    val headerComposable: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.business_app_open_folder_bottom_sheet_choose_folder),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = 12.dp),
            color = colorResource(R.color.text_passive_input_light_color),
            fontSize = 12.sp,
            fontFamily = AppFonts.fontFamily,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        Divider(
            modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 5.dp),
            color = colorResource(R.color.divider_color)
        )
    }

    /**
     * The RowScope receiver means this runs inside a Row. fillMaxWidth gives the text the row's
     * width, so TextAlign.Center centers the label across that width.
     */
    val cancelComposable: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cancel),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 15.dp),
            color = colorResource(R.color.warningColor),
            fontSize = (14.sp),
            fontFamily = AppFonts.fontFamily,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            letterSpacing = 0.sp,
            maxLines = 1,
        )
    }
}
