/*
 * Renders the search filter screen entirely from a SearchFilterUiState and turns each tap,
 * keystroke or selection into a SearchFilterEvent passed to one callback, so the state owner
 * applies the change and recomposes. The top composable stacks a toolbar, a scrolling column of
 * filter blocks and a bottom row of two buttons, and private helpers each draw one block. A few
 * side effects follow state changes: moving the date type into CUSTOM asks for the date range
 * picker, and any non-custom date or size type sends events that clear the custom range or bounds.
 * Local remembered state covers only the last seen date type, the measured width of the label
 * chips and the text buffers of the date and size fields.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package unnamed

import android.text.TextUtils
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.sysabex.lifebox.business.R
import java.text.SimpleDateFormat
import java.util.Date
import tr.com.sysabex.data.ui.SearchFilterDateType
import tr.com.sysabex.data.ui.SearchFilterFileType
import tr.com.sysabex.data.ui.SearchFilterItem
import tr.com.sysabex.data.ui.SearchFilterLocationType
import tr.com.sysabex.data.ui.SearchFilterSizeType
import tr.com.sysabex.ui.view.LabelsView

/**
 * UI of the Search Filter screen: toolbar, the item-name / location / type / date / size / label
 * blocks and the reset / show-results buttons. Every user action is reported through `onEvent`.
 */
@Composable
fun SearchFilterScreenContent(
    uiState: SearchFilterUiState,
    onEvent: (SearchFilterEvent) -> Unit = {},
) {
    // The outer column fills the height so that the inner column's weight(1f) takes all the space
    // left after the toolbar and the button box. This keeps the buttons pinned to the bottom while
    // only the middle part scrolls.
    Column(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
        // The close icon is the toolbar's only action and maps to CloseButtonClick.
        Toolbar(
            onBackClick = { onEvent(SearchFilterEvent.CloseButtonClick) },
        )
        // Scrollable content between the toolbar and the buttons.
        Column(
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()),
        ) {
            // item name
            TitleText(R.string.business_app_search_filter_item_name_box)
            // The field's value comes from uiState.query, so typed text only appears once the
            // state owner stores the QueryChanged value and recomposes.
            ItemNameTextField(
                uiState = uiState,
                onValueChange = { onEvent(SearchFilterEvent.QueryChanged(it)) },
            )

            // location
            TitleText(R.string.business_app_search_filter_location_box)
            // With currentLocation null the menu shows ALL in the passive color; picking any entry
            // sends LocationChanged with that item.
            SearchFilterDropDownMenu(
                items = uiState.locations,
                selectedItem = uiState.currentLocation,
                defaultItem = SearchFilterLocationType.ALL,
                onItemSelected = { onEvent(SearchFilterEvent.LocationChanged(it)) },
            )

            // type
            TitleText(R.string.business_app_search_filter_type_selection)
            // The chips scroll sideways inside the vertical scroll. The index is used only to give
            // the outermost chips 20dp edges that line up with the screen's 20dp margins.
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
            ) {
                // Selection is an equality check against currentFileType. A list of one type makes
                // that chip both first and last, so it gets 20dp on each side, and an empty list
                // draws no chips.
                uiState.fileTypes.forEachIndexed { index, fileType ->
                    FileTypeItem(
                        type = fileType,
                        selected = uiState.currentFileType == fileType,
                        first = index == 0,
                        last = index == uiState.fileTypes.size - 1,
                        onClick = { onEvent(SearchFilterEvent.FileTypeChanged(it)) },
                    )
                }
            }

            // date
            TitleText(R.string.business_app_search_filter_date_box)
            // A null currentDateType shows ALL_DATES as the passive default.
            SearchFilterDropDownMenu(
                items = uiState.dateTypes,
                selectedItem = uiState.currentDateType,
                defaultItem = SearchFilterDateType.ALL_DATES,
                onItemSelected = { onEvent(SearchFilterEvent.DateTypeChanged(it)) },
            )
            // Unkeyed, so the value survives recompositions and holds the date type last handled
            // by the CUSTOM branch. If the screen first composes with CUSTOM already set, both
            // values match and the picker is not opened automatically.
            val oldDateType = remember { mutableStateOf(uiState.currentDateType) }
            // While CUSTOM is selected the range row below is shown, and tapping it asks for the
            // picker again with the stored range.
            if (uiState.currentDateType == SearchFilterDateType.CUSTOM) {
                // Open the date range picker when the date type switches to CUSTOM.
                if (oldDateType.value != uiState.currentDateType) {
                    // With a constant key the effect is not restarted by later state changes while
                    // it stays in the composition. The event carries the current customStartDate
                    // and customEndDate so the picker can open on the existing range.
                    LaunchedEffect("SIDE_EFFECT_KEY") {
                        onEvent(
                            SearchFilterEvent.ShowDateRangePickerDialog(
                                startDate = uiState.customStartDate,
                                endDate = uiState.customEndDate,
                            ),
                        )
                    }
                    // Writing the state during composition marks this switch as handled, so later
                    // recompositions skip the branch above and do not request the picker again.
                    oldDateType.value = uiState.currentDateType
                }
                // Both the calendar icon and the two date fields call this lambda, and it reads
                // the range fresh from uiState on each tap.
                CustomDate(uiState = uiState) {
                    onEvent(
                        SearchFilterEvent.ShowDateRangePickerDialog(
                            startDate = uiState.customStartDate,
                            endDate = uiState.customEndDate,
                        ),
                    )
                }
            } else {
                // other (non-custom) date types clear the custom range
                LaunchedEffect(uiState.currentDateType) {
                    // Keyed on currentDateType, so it runs on first composition with a non-custom
                    // type, again after leaving CUSTOM, and on each move between non-custom types.
                    // A pair of nulls tells the owner there is no custom range.
                    onEvent(SearchFilterEvent.DateRangeChanged(startDate = null, endDate = null))
                }
            }

            // size
            TitleText(R.string.business_app_search_filter_size_box)
            // A null currentSizeType shows ANY as the passive default.
            SearchFilterDropDownMenu(
                items = uiState.sizeTypes,
                selectedItem = uiState.currentSizeType,
                defaultItem = SearchFilterSizeType.ANY,
                onItemSelected = { onEvent(SearchFilterEvent.SizeTypeChanged(it)) },
            )
            // Only CUSTOM shows the min and max fields; their text is parsed to Long? before it is
            // sent.
            if (uiState.currentSizeType == SearchFilterSizeType.CUSTOM) {
                CustomSize(
                    uiState = uiState,
                    onMinChanged = { onEvent(SearchFilterEvent.StartSizeChanged(it)) },
                    onMaxChanged = { onEvent(SearchFilterEvent.EndSizeChanged(it)) },
                )
            } else {
                // size type other than custom -> reset both sizes
                LaunchedEffect(uiState.currentSizeType) {
                    // Start is cleared before end, as two separate events. Like the date reset,
                    // this also runs on first composition and on each change between non-custom
                    // size types.
                    onEvent(SearchFilterEvent.StartSizeChanged(null))
                    onEvent(SearchFilterEvent.EndSizeChanged(null))
                }
            }

            // labels (only when there is at least one label)
            if (uiState.labelsType.labels.isNotEmpty()) {
                // The tap only sends LabelsClick. Whether the menu is open comes back through
                // uiState.isLabelsMenuExpanded, and the chosen labels through uiState.labelsType.
                Label(uiState = uiState, onClick = { onEvent(SearchFilterEvent.LabelsClick) })
            }
        }
        // buttons
        Box(
            modifier = Modifier.wrapContentHeight().padding(20.dp),
        ) {
            // Both buttons use weight(1f), so they split the width evenly, and the reset button
            // keeps a 10dp gap before the second button.
            Row(
                modifier = Modifier.align(Alignment.BottomCenter),
            ) {
                // Both buttons read hasActiveFilter from the same uiState, so they are always
                // enabled or dimmed together.
                ResetButton(uiState = uiState, onClick = { onEvent(SearchFilterEvent.ResetButtonClick) })
                ShowResultsButton(uiState = uiState, onClick = { onEvent(SearchFilterEvent.ShowResultsClick) })
            }
        }
    }
}

/**
 * The toolbar with a close button (ic_close_toolbar at the end) and the page title in the middle.
 */
@Composable
private fun Toolbar(onBackClick: () -> Unit) {
    // One remembered source keeps the clickable from getting a new one on each recomposition. With
    // indication set to null, the close icon shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Zero horizontal content padding lets the inner Box span the full bar, so the title is
        // centered against the whole width and is not shifted by the close icon.
        TopAppBar(
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = colorResource(android.R.color.transparent),
            elevation = 0.dp,
            contentPadding = PaddingValues(horizontal = 0.dp),
        ) {
            Box(modifier = Modifier.fillMaxWidth()) {
                // The title is limited to one line and is clipped, not ellipsized, because no
                // overflow is set.
                Text(
                    text = stringResource(id = R.string.business_app_search_filter_page_title),
                    modifier = Modifier.align(Alignment.Center),
                    color = colorResource(R.color.titleColor),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFonts.fontFamily,
                    maxLines = 1,
                )
                // Both paddings come before clickable in the chain, so they add space around the
                // icon without enlarging the tap area.
                Image(
                    modifier =
                        Modifier.padding(horizontal = dimensionResource(R.dimen.padding_back_toolbar_start))
                            .padding(vertical = dimensionResource(R.dimen.default_size))
                            .align(Alignment.CenterEnd)
                            .clickable(
                                indication = null,
                                interactionSource = interactionSource,
                                onClick = onBackClick,
                            ),
                    painter = painterResource(id = R.drawable.ic_close_toolbar),
                    contentDescription = null,
                    contentScale = ContentScale.Inside,
                )
            }
        }
    }
}

/**
 * The block title (14sp / Medium).
 */
@Composable
private fun TitleText(@StringRes textRes: Int) {
    // A title too long for one line ends in an ellipsis; the 20dp start matches the margin of the
    // fields below.
    Text(
        modifier =
            Modifier.padding(vertical = 16.dp)
                .padding(start = 20.dp, end = 8.dp),
        text = stringResource(textRes),
        color = colorResource(R.color.gl_text_colors_heading_p_gray_700),
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = AppFonts.fontFamily,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * The item-name TextField (12sp, transparent background).
 */
@Composable
private fun ItemNameTextField(
    uiState: SearchFilterUiState,
    onValueChange: (String) -> Unit,
) {
    // A null query is shown as an empty field. The focused and unfocused borders share one color,
    // so only the cursor marks focus.
    PaddedOutlinedTextField(
        modifier = Modifier.padding(horizontal = 20.dp)
            .wrapContentHeight().fillMaxWidth(),
        value = uiState.query ?: "",
        onValueChange = onValueChange,
        textStyle =
            TextStyle(
                color =
                    colorResource(
                        R.color.search_filter_input_text_color,
                    ),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.fontFamily,
            ),
        singleLine = true,
        padding = TextFieldDefaults.outlinedTextFieldPadding(top = 16.dp, bottom = 14.dp),
        colors =
            TextFieldDefaults.outlinedTextFieldColors(
                backgroundColor = colorResource(android.R.color.transparent),
                unfocusedBorderColor = colorResource(R.color.divider_color),
                focusedBorderColor = colorResource(R.color.divider_color),
                cursorColor = colorResource(R.color.search_filter_input_text_color),
            ),
    )
}

/**
 * A single file-type item: Icon + Text, dark background when selected.
 */
@Composable
private fun FileTypeItem(
    type: SearchFilterFileType,
    selected: Boolean,
    first: Boolean,
    last: Boolean,
    onClick: (SearchFilterFileType) -> Unit,
) {
    // These hold resource ids, not colors, and are resolved later through colorResource. The
    // selected chip swaps to a dark background with light text.
    val backgroundColor =
        if (selected) R.color.gl_primary_colors_gray_700_main else R.color.gl_comp_colors_c_05
    val textColor =
        if (selected) R.color.gl_primary_colors_gray_100_bg else R.color.gl_primary_colors_gray_700_main
    // Order matters here: the first padding is the outer margin (first chip 20/8, middle chips
    // 0/8, last chip 0/20). The background then fills only the chip, the second padding is the
    // chip's inner space, and clickable comes last, so only the icon and label area reacts to
    // taps.
    Row(
        modifier =
            Modifier.padding(
                // horizontal paddings
                start = if (first) 20.dp else 0.dp,
                end = if (last) 20.dp else 8.dp,
            )
                .background(colorResource(backgroundColor), RoundedCornerShape(5.dp))
                .padding(horizontal = 10.dp, vertical = 9.dp)
                .clickable(onClick = { onClick(type) }),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Tint the icon when selected, except for the document categories.
        val iconTint =
            if (selected && type != SearchFilterFileType.DOCUMENTS && type != SearchFilterFileType.SPREADSHEETS && type != SearchFilterFileType.PRESENTATIONS) {
                // For unselected chips, and for the three document types, the filter is null and
                // the icon draws in its own colors.
                ColorFilter.tint(colorResource(R.color.chips_bg_color_varies))
            } else {
                null
            }
        // The icon is 22dp with an 8dp gap before the label; ContentScale.Inside never scales it
        // up.
        Image(
            modifier =
                Modifier.padding(end = 8.dp)
                    .size(size = 22.dp),
            contentDescription = null,
            painter = painterResource(id = type.iconRes),
            contentScale = ContentScale.Inside,
            colorFilter = iconTint,
        )
        // The label comes from the type's own stringRes and follows the selected or unselected
        // text color.
        Text(
            text = stringResource(id = type.stringRes),
            color = colorResource(textColor),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.fontFamily,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * The location/date/size drop-down ([DropDownMenu]); without a selection the default item is
 * shown in the passive text color.
 */
@Composable
private fun <T : SearchFilterItem> SearchFilterDropDownMenu(
    items: List<T>,
    selectedItem: T?,
    defaultItem: T,
    onItemSelected: (T) -> Unit,
) {
    // The 20dp horizontal padding matches the screen's other blocks.
    Box(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
    ) {
        // The labels are resolved on every composition. Each entry keeps the original item as its
        // value, so a pick can be turned back into T.
        val menuItems =
            items.map { item ->
                ActionMenuItem(
                    value = item,
                    label = stringResource(id = item.stringRes),
                )
            }
        // A null selection falls back to defaultItem for both value and label. For example, a null
        // currentSizeType shows the label of ANY.
        val selected =
            ActionMenuItem(
                value = selectedItem ?: defaultItem,
                label = stringResource(id = selectedItem?.stringRes ?: defaultItem.stringRes),
            )
        // The passive color is passed only when selectedItem is null, and null is passed once a
        // real choice exists. The returned item is one built from menuItems, so its value is one
        // of items; the cast to T is unchecked because of type erasure.
        DropDownMenu(
            modifier = Modifier.fillMaxWidth(),
            dropDownValues = menuItems,
            initialValue = selected,
            onItemSelected = { item -> @Suppress("UNCHECKED_CAST") onItemSelected((item as ActionMenuItem).value as T) },
            textColorRes = if (selectedItem == null) R.color.gl_text_colors_gray_passive else null,
        )
    }
}

/**
 * The custom-size row: header Text (2 lines) + min/max size field.
 */
@Composable
private fun CustomSize(
    uiState: SearchFilterUiState,
    onMinChanged: (Long?) -> Unit,
    onMaxChanged: (Long?) -> Unit,
) {
    // The row has no start padding; the title's 35dp start indents the block under the size menu,
    // and the weighted Spacer pushes both fields to the end.
    Row(
        modifier =
            Modifier.padding(
                top = 10.dp,
                end = 20.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title may wrap to two lines before it is ellipsized.
        Text(
            modifier =
                Modifier.padding(vertical = 16.dp)
                    .padding(start = 35.dp, end = 8.dp),
            text = stringResource(id = R.string.business_app_search_filter_date_size_custom_box_title),
            color = colorResource(R.color.titleColor),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.fontFamily,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        Spacer(modifier = Modifier.weight(1f))
        // toLongOrNull turns "" into null, which clears the bound, and "250" into 250L. Because
        // SizeTextField cuts input to ten digits, the parsed value always fits in a Long.
        SizeTextField(
            size = uiState.customStartSize,
            labelRes = R.string.business_app_search_filter_date_size_custom_box_hint_min,
            onValueChange = { onMinChanged(it.toLongOrNull()) },
        )
        DashDivider()
        SizeTextField(
            size = uiState.customEndSize,
            labelRes = R.string.business_app_search_filter_date_size_custom_box_hint_max,
            onValueChange = { onMaxChanged(it.toLongOrNull()) },
        )
    }
}

/**
 * The "—" divider between two size/date fields.
 */
@Composable
private fun DashDivider() {
    // The same em dash separates both the size pair and the date pair.
    Text(
        modifier = Modifier.padding(horizontal = 10.dp),
        text = "—",
        color = colorResource(R.color.textColor),
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.fontFamily,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * The custom-date block: header + calendar icon + 2 date fields. The calendar icon and the
 * fields all call [onClick].
 */
@Composable
private fun CustomDate(
    uiState: SearchFilterUiState,
    onClick: () -> Unit,
) {
    // The 35dp start matches the indent of the custom size title.
    Column(
        modifier = Modifier.padding(start = 35.dp, top = 18.dp, end = 20.dp),
    ) {
        Text(
            text = stringResource(id = R.string.business_app_search_filter_date_custom),
            color = colorResource(R.color.titleColor),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.fontFamily,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(bottom = 11.dp),
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon, the start field and the end field all call the same onClick, so any of
            // them asks for the picker.
            Image(
                painter = painterResource(id = R.drawable.ic_calendar),
                contentDescription = null,
                contentScale = ContentScale.Inside,
                modifier = Modifier.clickable(onClick = onClick),
            )
            Spacer(modifier = Modifier.weight(1f))
            // A null start or end date shows an empty field.
            DateTextField(dateMillis = uiState.customStartDate, onClick = onClick)
            DashDivider()
            DateTextField(dateMillis = uiState.customEndDate, onClick = onClick)
        }
    }
}

/**
 * A single read-only date field showing [dateMillis] as dd/MM/yyyy, centered (14sp); clicking
 * it calls [onClick].
 */
@Composable
private fun DateTextField(
    dateMillis: Long?,
    onClick: () -> Unit,
) {
    // Keyed on dateMillis, so a new value from state reformats the text. SimpleDateFormat uses the
    // default time zone, so 0L shows as 01/01/1970 in UTC but can show another day elsewhere.
    val text =
        remember(dateMillis) {
            mutableStateOf(
                if (dateMillis != null) {
                    SimpleDateFormat("dd/MM/yyyy", LocaleProvider.locale).format(
                        Date(dateMillis),
                    )
                } else {
                    ""
                },
            )
        }
    // The field is disabled and read-only, so the local onValueChange write never sends anything
    // upward. The fixed 100dp width holds a dd/MM/yyyy date at 14sp.
    PaddedOutlinedTextField(
        modifier = Modifier.wrapContentHeight().width(100.dp).clickable(onClick = onClick),
        value = text.value,
        onValueChange = { text.value = it },
        enabled = false,
        readOnly = true,
        textStyle =
            TextStyle(
                color = colorResource(R.color.gl_text_colors_gray_passive),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.fontFamily,
                lineHeight = 22.sp,
                textAlign = TextAlign.Center,
            ),
        colors =
            TextFieldDefaults.outlinedTextFieldColors(
                disabledPlaceholderColor = colorResource(R.color.text_passive_input_light_color),
                disabledTextColor = colorResource(R.color.text_passive_input_light_color),
                backgroundColor = colorResource(R.color.gl_comp_colors_c_00_bg),
                unfocusedBorderColor = colorResource(R.color.divider_color),
                focusedBorderColor = colorResource(R.color.divider_color),
                cursorColor = colorResource(R.color.search_filter_input_text_color),
            ),
        padding = TextFieldDefaults.outlinedTextFieldPadding(start = 4.dp, top = 15.dp, end = 4.dp, bottom = 15.dp),
        singleLine = true,
        shape = RoundedCornerShape(5.dp),
    )
}

/**
 * A min/max size field (numeric keyboard, start aligned, 14sp). Input with non-digit characters
 * is replaced by the current text, and the value passed on is cut to 10 characters.
 */
@Composable
private fun SizeTextField(
    size: Long?,
    @StringRes labelRes: Int,
    onValueChange: (String) -> Unit,
) {
    // The buffer is re-created only when size changes, and onValueChange never writes it. The
    // shown text therefore follows the stored Long, so a typed "007" comes back as 7 once the
    // state owner stores it.
    val text = remember(size) { mutableStateOf(size?.toString() ?: "") }
    // Non-digit input reports the current text again; for example, typing "12a" over "12" sends
    // "12". An empty string passes isDigitsOnly and becomes null upstream. Eleven digits such as
    // "12345678901" are sent as "1234567890".
    PaddedOutlinedHintTextField(
        modifier = Modifier.wrapContentHeight().width(100.dp),
        value = text.value,
        onValueChange = {
            val digits = if (TextUtils.isDigitsOnly(it)) it else text.value
            onValueChange(digits.take(10))
        },
        textStyle =
            TextStyle(
                color = colorResource(R.color.account_and_billing_text_color),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.fontFamily,
                lineHeight = 22.sp,
                textAlign = TextAlign.Start,
            ),
        hint = stringResource(id = labelRes),
        hintTextStyle = TextStyle(color = colorResource(R.color.edit_text_hint)),
        colors =
            TextFieldDefaults.outlinedTextFieldColors(
                disabledPlaceholderColor = colorResource(R.color.text_passive_input_light_color),
                disabledTextColor = colorResource(R.color.text_passive_input_light_color),
                backgroundColor = colorResource(android.R.color.transparent),
                unfocusedBorderColor = colorResource(R.color.divider_color),
                focusedBorderColor = colorResource(R.color.divider_color),
                cursorColor = colorResource(R.color.search_filter_input_text_color),
            ),
        padding = TextFieldDefaults.outlinedTextFieldPadding(start = 10.dp, top = 15.dp, end = 10.dp, bottom = 15.dp),
        singleLine = true,
        shape = RoundedCornerShape(5.dp),
        keyboardOptions =
            KeyboardOptions(
                keyboardType = KeyboardType.Number,
            ),
    )
}

/**
 * The labels block: a read-only field that calls [onClick] when tapped, with the colors of the
 * selected labels shown in a [LabelsView] ([AndroidView]) over its start.
 */
@Composable
private fun Label(
    uiState: SearchFilterUiState,
    onClick: () -> Unit,
) {
    // Label has no wrapping layout, so this title and the Box below are placed straight into the
    // caller's scrolling column.
    TitleText(R.string.business_app_search_filter_label_header)
    // The arrow only shows isLabelsMenuExpanded from state; both the field and the icon send the
    // same click.
    val trailingIcon =
        if (uiState.isLabelsMenuExpanded) {
            Icons.Filled.KeyboardArrowUp
        } else {
            Icons.Filled.KeyboardArrowDown
        }
    val context = LocalContext.current
    // The summary from labelsType is what the read-only field displays as its value.
    val defaultText =
        uiState.labelsType.getSummary(
            context,
        )

    // Measured width of the label chips; once known the field text starts after them.
    val labelsTypeKey = remember(uiState.labelsType) { mutableIntStateOf(0) }
    // Zero means the chips are not measured yet, or none are shown, so the text starts at 16dp.
    // Otherwise the measured pixel width becomes the start padding; for example, 300px at density
    // 2.0 gives 150.dp. The key is reset to 0 whenever labelsType changes, so each new label set
    // is measured again.
    val dynamicStartDp =
        if (labelsTypeKey.intValue == 0) {
            16.dp
        } else {
            with(LocalDensity.current) { labelsTypeKey.intValue.toDp() }
        }
    // A Box stacks its children in order, so the chips are drawn over the start of the field,
    // vertically centered by CenterStart.
    Box(
        modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, bottom = 15.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        // The field is disabled and read-only and its onValueChange ignores input, so the field's
        // clickable and the trailing icon are the only ways it reacts.
        PaddedOutlinedHintTextField(
            modifier =
                Modifier.fillMaxWidth()
                    .clickable(onClick = onClick),
            textStyle =
                TextStyle(
                    color =
                        colorResource(R.color.account_and_billing_text_color),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFonts.fontFamily,
                ),
            hint = stringResource(id = R.string.business_app_search_filter_label_deafult_text),
            hintTextStyle =
                TextStyle(
                    color =
                        colorResource(R.color.gl_text_colors_gray_passive),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.fontFamily,
                ),
            trailingIcon = {
                Icon(
                    modifier =
                        Modifier.clickable(
                            indication = null,
                            interactionSource = remember { MutableInteractionSource() },
                            onClick = onClick,
                        ),
                    imageVector = trailingIcon,
                    contentDescription = null,
                )
            },
            value = defaultText,
            onValueChange = { },
            readOnly = true,
            enabled = false,
            maxLines = 1,
            padding = TextFieldDefaults.outlinedTextFieldPadding(start = dynamicStartDp, top = 16.dp, bottom = 14.dp),
            colors =
                TextFieldDefaults.outlinedTextFieldColors(
                    disabledBorderColor = colorResource(R.color.divider_color),
                    unfocusedBorderColor = colorResource(R.color.divider_color),
                    focusedBorderColor = colorResource(R.color.divider_color),
                    disabledTrailingIconColor = colorResource(R.color.gl_primary_colors_gray_700_main),
                    trailingIconColor = colorResource(R.color.gl_primary_colors_gray_700_main),
                ),
        )
        // selectedColors feeds the chip view, and the labels list is used only to decide whether
        // any label is selected.
        val labelList = uiState.labelsType.selectedColors
        val labels = uiState.labelsType.labels
        // The chips appear only when at least one label counts as selected by LabelStatusMapper;
        // with none, no width is measured and the text stays at 16dp.
        if (labels.any { LabelStatusMapper.isSelected(it.selectionState) }) {
            // onGloballyPositioned comes before the padding in the chain, so the reported width
            // includes the 15dp start and 10dp end padding. This means the text lands just past
            // the chips. The factory builds the view once, and update pushes a changed color list
            // into the existing view.
            AndroidView(
                modifier =
                    Modifier.onGloballyPositioned { coordinates: LayoutCoordinates ->
                        labelsTypeKey.intValue = coordinates.size.width
                    }.wrapContentSize()
                        .padding(start = 15.dp, end = 10.dp),
                factory = { ctx -> LabelsView(ctx).apply { colors = labelList } },
                update = { it.colors = labelList },
            )
        }
    }
}

/**
 * The reset button; enabled while [uiState] has an active filter, dimmed otherwise.
 */
@Composable
private fun RowScope.ResetButton(
    uiState: SearchFilterUiState,
    onClick: () -> Unit,
) {
    // Keyed on uiState, so a new or unequal state recomputes the flag. Within one state the value
    // cannot change, because nothing writes to it.
    val oldState = remember(uiState) { mutableStateOf(uiState.hasActiveFilter) }

    val textColor =
        if (oldState.value) {
            colorResource(R.color.search_filter_reset_button_enabled_text_color)
        } else {
            colorResource(R.color.search_filter_reset_button_disabled_text_color)
        }
    // Disabled keeps the same background color at 30% alpha, while the text switches to its own
    // disabled color.
    val backgroundColor =
        if (oldState.value) {
            colorResource(R.color.search_filter_reset_button_background)
        } else {
            colorResource(R.color.search_filter_reset_button_background).copy(alpha = 0.3F)
        }
    // weight(1f) is available because the function extends RowScope, which ties the button to the
    // caller's Row.
    TextButton(
        modifier =
            Modifier.fillMaxWidth().weight(1f).padding(end = 10.dp),
        onClick = onClick,
        enabled = oldState.value,
        shape = RoundedCornerShape(5.dp),
        colors =
            ButtonDefaults.textButtonColors(
                backgroundColor = backgroundColor,
            ),
    ) {
        Text(
            modifier = Modifier.padding(vertical = 10.dp),
            text = stringResource(id = R.string.business_app_search_filter_button_reset),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.fontFamily,
            letterSpacing = 0.sp,
            color = textColor,
            maxLines = 1,
        )
    }
}

/**
 * The show-results button; enabled while [uiState] has an active filter, dimmed otherwise.
 */
@Composable
private fun RowScope.ShowResultsButton(
    uiState: SearchFilterUiState,
    onClick: () -> Unit,
) {
    // Same keyed flag as the reset button, so both switch together when hasActiveFilter changes.
    val oldState = remember(uiState) { mutableStateOf(uiState.hasActiveFilter) }
    val textColor =
        if (oldState.value) {
            colorResource(R.color.main_blue_button_text_color)
        } else {
            colorResource(R.color.main_blue_button_text_color).copy(alpha = 0.4F)
        }
    // When disabled, the background and the text both drop to 40% alpha of their enabled colors.
    val backgroundColor =
        if (oldState.value) {
            colorResource(R.color.main_blue_button_background_color)
        } else {
            colorResource(R.color.main_blue_button_background_color).copy(alpha = 0.4F)
        }
    TextButton(
        modifier =
            Modifier.fillMaxWidth().weight(1f),
        onClick = onClick,
        enabled = oldState.value,
        shape = RoundedCornerShape(5.dp),
        colors =
            ButtonDefaults.textButtonColors(
                backgroundColor = backgroundColor,
            ),
    ) {
        Text(
            modifier = Modifier.padding(vertical = 10.dp),
            text = stringResource(id = R.string.business_app_search_filter_button_show_results),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.fontFamily,
            letterSpacing = 0.sp,
            color = textColor,
            maxLines = 1,
        )
    }
}
