/*
 * Draws a full-width, flat toolbar for a full-screen dialog: a single-line title centred across
 * the whole width, with a close icon pinned to the end edge that calls onBackClick when tapped.
 * The caller supplies only the title's string resource and the click handler, whose default does
 * nothing. Colours, size and font come from app resources and AppFonts.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TopAppBar
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sysabex.lifebox.business.R

@Composable
fun RoleFullscreenDialogToolbar(
    @StringRes titleId: Int,
    onBackClick: () -> Unit = {},
) {
    // Remembered so the same source survives recomposition. Combined with indication = null below,
    // a tap on the icon shows no ripple or press highlight.
    val mutableInteractionSource = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A transparent background, zero elevation and zero content padding let the dialog's own
        // background show through. They also let the inner Box span the bar edge to edge.
        TopAppBar(
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = colorResource(android.R.color.transparent),
            elevation = 0.dp,
            contentPadding = PaddingValues(
                horizontal = 0.dp,
                vertical = 0.dp,
            ),
        ) {
            // The Box overlays the title and the icon instead of laying them out in a row. The
            // title is therefore centred on the full width, however wide the icon and its padding
            // are.
            Box(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // maxLines = 1 keeps a long title from growing the bar's height.
                Text(
                    modifier = Modifier
                        .align(Alignment.Center),
                    text = stringResource(titleId),
                    color = colorResource(id = R.color.titleColor),
                    fontSize = 17.sp,
                    fontFamily = AppFonts.fontFamily,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                )
                // The icon is aligned to the end edge rather than the start. Because both paddings
                // come before clickable in the chain, the padded margin around the icon is outside
                // the touch target.
                Image(
                    modifier = Modifier
                        .padding(
                            horizontal = dimensionResource(id = R.dimen.padding_back_toolbar_start),
                        )
                        .padding(
                            vertical = dimensionResource(id = R.dimen.default_size),
                        )
                        .align(Alignment.CenterEnd)
                        .clickable(
                            interactionSource = mutableInteractionSource,
                            indication = null,
                            onClick = onBackClick,
                        ),
                    contentScale = ContentScale.Inside,
                    painter = painterResource(id = R.drawable.ic_close_toolbar),
                    contentDescription = null,
                )
            }
        }
    }
}
