/*
 * Renders a bordered contact picker: chosen contacts appear as removable chips, and below them is
 * a search field whose suggestions open in a popup. The public composable owns the typed text and
 * the expanded flag. Every text change, including the reset to empty when the field gains focus,
 * opens the popup, stores the text and forwards it to the search callback. Picking a suggestion
 * collapses the popup, clears the text and forwards the item. The caller owns the selected list,
 * and suggestions already in it are filtered out before they reach the dropdown.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.window.PopupProperties
import com.sysabex.lifebox.business.R
import kotlin.math.abs
import tr.com.sysabex.data.ui.SuggestedContactItemVo

/**
 * Draws one selected contact as a rounded chip, with its label followed by a close icon. Tapping
 * the icon hands this same item back through onCloseClick.
 */
@Composable
private fun ItemChips(
    vo: SuggestedContactItemVo,
    onCloseClick: (SuggestedContactItemVo) -> Unit,
) {
    // The interaction source is remembered so the clickable keeps one instance across
    // recompositions. Because indication is null, the close icon shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .clip(shape = RoundedCornerShape(5.dp))
            .background(colorResource(R.color.chips_bg_color_viewer))
            .height(30.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // maxLines = 1 keeps a long label on a single line, so the chip stays at its fixed 30 dp
        // height.
        Text(
            text = vo.getLabel(),
            modifier = Modifier
                .padding(horizontal = 10.dp, vertical = 7.dp),
            color = colorResource(R.color.chips_text_color_viewer),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.fontFamily,
            maxLines = 1
        )
        Image(
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null, onClick = { onCloseClick(vo) }),
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = null
        )
    }
}


/**
 * Stateless field and popup pair: it shows the text it is given, reports edits and selections
 * upward, and measures itself so the popup can match its width and the space above it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun TextFieldWithDropdown(
    labelRes: Int,
    text: String,
    onTextChange: (String) -> Unit,
    onDismiss: () -> Unit,
    expanded: Boolean,
    items: List<SuggestedContactItemVo>?,
    offsetDp: Dp = 0.dp,
    onItemSelected: (SuggestedContactItemVo) -> Unit,
) {

    var focusRequester = remember {
        FocusRequester()
    }
    // Used when a suggestion is clicked to take focus away from the field, so that focusing the
    // field again fires the reset in onFocusChanged.
    var focusManager = LocalFocusManager.current
    // Size and root position come from the last layout pass. Until the first layout both are zero,
    // which gives the popup zero width and a max height of minus offsetDp.
    var textFieldSize by remember { mutableStateOf(Size.Zero) }
    var itemPosition by remember { mutableStateOf(Offset.Zero) }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .then(Modifier)
    ) {
        CustomOutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .focusRequester(focusRequester)
                .onFocusChanged {
                    // Fires only on gaining focus. Sending an empty string through onTextChange
                    // makes the wrapper open the popup and run a search with an empty query.
                    if(it.isFocused)
                        onTextChange("")
                }
                .onGloballyPositioned { coordinates ->
                    itemPosition = coordinates.positionInRoot()
                    // The width here sets the popup width, and the root y position sets the
                    // popup's max height below.
                    textFieldSize = coordinates.size.toSize()
                },
            value = text,
            textStyle = TextStyle(
                color = colorResource(id = R.color.account_and_billing_text_color),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.fontFamily
            ),
            label = stringResource(id = labelRes),
            labelStyle = TextStyle(color = colorResource(id = R.color.edit_text_hint)),
            contentPadding = TextFieldDefaults.outlinedTextFieldPadding(top = 16.dp, bottom = 14.dp),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                backgroundColor = colorResource(id = android.R.color.transparent),
                unfocusedBorderColor = colorResource(id = android.R.color.transparent),
                focusedBorderColor = colorResource(id = android.R.color.transparent),
                cursorColor = colorResource(id = R.color.mainColor),
            ),
            onValueChange = {
                onTextChange(it)
            }
        )
        // The popup is composed only when there is at least one suggestion, so a null or empty
        // list hides it even while expanded is true.
        if (!items.isNullOrEmpty()) {
            // Example of the max height: if the field's top is at y = 300 px and density is 2,
            // that gives 150 dp, and an offsetDp of 20 dp caps the popup at 130 dp.
            CustomDropdownMenu(
                expanded = expanded,
                onDismissRequest = onDismiss,
                modifier = Modifier
                    .width(with(LocalDensity.current) { textFieldSize.width.toDp() })
                    // the popup may only use the space above the text field
                    .heightIn(
                        max = with(LocalDensity.current) { abs(itemPosition.y).toDp() } - offsetDp
                    )
                    .background(colorResource(id = R.color.custom_dialog_bg)),
                properties = PopupProperties(
                    focusable = false,
                    dismissOnBackPress = true,
                    dismissOnClickOutside = true
                ),
                alignment = Alignment.Top
            ) {
                // Each row first clears focus and then reports the item, so selecting a suggestion
                // also dismisses focus from the field.
                items.forEach { vo ->
                    DropdownMenuItem(
                        onClick = {
                            focusManager.clearFocus()
                            onItemSelected(vo)
                        },
                    ) {
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // A null name shows as an empty line, while the email always fills the
                            // second line.
                            Text(
                                text = vo.getName()?:"",
                                color = colorResource(id = R.color.textColor),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = AppFonts.fontFamily
                            )
                            Text(
                                text = vo.getEmail(),
                                color = colorResource(id = R.color.textColor),
                                fontSize = 12.sp,
                                fontFamily = AppFonts.fontFamily
                            )

                        }
                    }
                }
            }

        }
    }

}

/**
 * Public entry point, which keeps the typed text and popup state locally. The modifier parameter
 * is applied only to the chip row, not to the outer bordered column.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun UsersAndGroupsTextFieldWithSuggestions(
    labelRes: Int,
    list: List<SuggestedContactItemVo>? = null,
    selected: List<SuggestedContactItemVo>? = null,
    onContactSearchChanged: (String) -> Unit,
    onDropdownItemSelected: (SuggestedContactItemVo) -> Unit,
    onCloseItemClickListener: (SuggestedContactItemVo) -> Unit,
    offsetDp: Dp = 0.dp,
    modifier: Modifier = Modifier,

    ) {

    // Both values are remembered across recompositions. The caller never sees expanded and only
    // sees text through the callbacks.
    var text by remember { mutableStateOf("") }
    var expanded by remember { mutableStateOf(false) }

    // Modifier order matters here: the horizontal and bottom padding sit outside the border, and
    // the final 4 dp padding sits inside it.
    Column(
        Modifier
            .wrapContentHeight()
            .padding(horizontal = 12.dp)
            .padding(bottom = 20.dp)
            .border(
                BorderStroke(2.dp, color = colorResource(id = R.color.divider_color)),
                RoundedCornerShape(5.dp)
            )
            .fillMaxWidth()
            .padding(4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // With an unlimited item count per row, chips wrap to a new row only when the width runs
        // out, spaced 4 dp apart both ways.
        FlowRow(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            maxItemsInEachRow = Int.MAX_VALUE,
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // A null selected list simply shows no chips.
            selected?.forEach { vo ->
                ItemChips(vo, onCloseClick = onCloseItemClickListener)
            }
        }

        // Any text change, even to empty, sets expanded before storing the text and notifying the
        // caller.
        TextFieldWithDropdown(
            labelRes = labelRes,
            text = text,
            onTextChange = {
                expanded = true
                text = it
                onContactSearchChanged(it)
            },
            onDismiss = {
                expanded = false
            },
            expanded = expanded,
            // suggestions that are not selected yet
            items = list?.filter { selected == null || !selected.contains(it) },
            offsetDp = offsetDp,
            onItemSelected = {
                expanded = false
                text = ""
                onDropdownItemSelected(it)
            }
        )

    }
}
