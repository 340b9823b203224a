/*
 * Draws a label picker panel: a heading, a scrolling list of labels, then Cancel and Apply
 * buttons. The panel keeps no state of its own. It reads the labels and the apply flag from
 * PickerUiState and reports each row tap and button press to the caller as a PickerEvent through
 * onEvent. A tapped row therefore only changes its look once the caller passes in an updated
 * uiState. Each row asks LabelStatusMapper whether its item is selected, based on the item's
 * selectionState.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sysabex.lifebox.business.R

import tr.com.sysabex.data.ui.LabelItemVo

/**
 * onEvent defaults to a no-op, so a caller that leaves it out gets a picker that displays labels
 * but reacts to no taps.
 */
@Composable
fun LabelsPickerScreenContent(
    uiState: PickerUiState,
    onEvent: (PickerEvent) -> Unit = { },
) {
    Column(
        modifier =
            Modifier
                .wrapContentWidth()
                .background(
                    colorResource(R.color.background_settings_screen),
                    RoundedCornerShape(10.dp)
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.business_app_search_filter_label_deafult_text),
            modifier =
                Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 18.dp),
            color = colorResource(R.color.gl_text_colors_heading_p_gray_700),
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.fontFamily,
        )
        Divider(
            modifier =
                Modifier
                    .padding(top = 11.dp),
            // 11dp
            color = colorResource(R.color.gl_comp_colors_c_03),
        )
        LazyColumn {
            // No key is passed, so rows are matched by position. Each row gets its own divider, so
            // the last label also has a line under it that separates the list from the buttons.
            items(uiState.labels) { item ->
                LabelItem(item = item, onItemClick = { onEvent(PickerEvent.LabelClick(it)) })
                Divider(
                    color = colorResource(R.color.gl_comp_colors_c_03),
                )
            }
        }

        // Because the Column only wraps its content width, aligning this Row to End places the
        // buttons against the right edge of the widest child, often the list or the heading.
        Row(
            modifier =
                Modifier
                    .padding(start = 24.dp, end = 30.dp)
                    .align(Alignment.End),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // Cancel takes no enabled flag, so it can always be pressed, whatever the selection.
            CancelButton(onClick = { onEvent(PickerEvent.Cancel) })
            ApplyButton(
                enabled = uiState.isApplyEnabled,
                onClick = { onEvent(PickerEvent.Apply) },
            )
        }
    }
}

@Composable
private fun LabelItem(
    item: LabelItemVo,
    onItemClick: (LabelItemVo) -> Unit,
) {
    // This one flag drives both the checkbox image and the bolder name weight, so the two always
    // agree.
    val isSelected = LabelStatusMapper.isSelected(item.selectionState)
    Row(
        modifier =
            Modifier
                .height(40.dp)
                .padding(end = 16.dp)
                .fillMaxWidth()
                .clickable {
                    // The whole 40dp row is the tap target. It hands back the item unchanged and
                    // leaves deciding what the tap means to the caller.
                    onItemClick(item)
                },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // check box display
        Box(
            modifier =
                Modifier
                    .padding(start = 11.dp)
                    .width(width = 40.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            // visibile or invisible ;
            if (isSelected) {
                // The Box around this image keeps a fixed 40dp width, so the color dot and name
                // stay in the same column whether or not the checkbox is drawn.
                Image(
                    painter = painterResource(id = R.drawable.ic_checkbox_selected),
                    contentDescription = null,
                    modifier = Modifier.width(30.dp),
                    contentScale = ContentScale.FillWidth,
                )
            }
        }
        // Both color and name are force-unwrapped, so a LabelItemVo with either one null throws
        // here instead of drawing a row.
        ColorCircle(item.color!!)

        Text(
            text = item.name!!,
            modifier =
                Modifier
                    .padding(start = 10.dp),
            color = colorResource(R.color.gl_text_colors_heading_p_gray_700),
            fontSize = 15.sp,
            fontWeight = if (isSelected) FontWeight.Medium else FontWeight.Normal,
            fontFamily = AppFonts.fontFamily,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * The Int is read by Color(Int) as a packed ARGB value. For example, 0xFFFF0000.toInt() gives an
 * opaque red dot, while a value with a zero alpha byte draws nothing visible.
 */
@Composable
private fun ColorCircle(
    color: Int,
) {
    Box(
        modifier =
            Modifier
                .size(10.dp)
                .background(
                    color = Color(color),
                    shape = CircleShape,
                ),
    )
}

@Composable
private fun CancelButton(onClick: () -> Unit) {
    TextButton(
        onClick = onClick,
    ) {
        // Cancel always uses the main blue at 40% alpha, the same color the Apply label uses when
        // it is disabled.
        Text(
            text = stringResource(R.string.business_app_labeling_bottom_sheet_details_cancel),
            color = colorResource(R.color.gl_primary_colors_blue_700_main).copy(alpha = 0.4f),
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFonts.fontFamily,
            letterSpacing = 0.sp,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
private fun ApplyButton(
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // The label color is set by hand because this explicit Text color overrides the button's own
    // content color. With isApplyEnabled false, the label becomes the 40% alpha blue.
    val labelColor =
        if (enabled) {
            colorResource(R.color.gl_primary_colors_blue_700_main)
        } else {
            colorResource(R.color.gl_primary_colors_blue_700_main).copy(alpha = 0.4f)
        }
    // With enabled false the TextButton ignores clicks, so no Apply event is sent while
    // isApplyEnabled is false.
    TextButton(
        onClick = onClick,
        enabled = enabled,
    ) {
        Text(
            text = stringResource(R.string.business_app_labeling_bottom_sheet_details_apply),
            color = labelColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFonts.fontFamily,
            letterSpacing = 0.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
