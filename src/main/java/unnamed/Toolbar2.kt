/*
 * Draws a top bar with a 45dp tappable back area, a centered one-line title, action buttons on the
 * right and an optional shadow strip underneath. The resource-id overload only resolves the title
 * string and delegates to the String overload. ActionMenu passes the actions to splitMenuItems,
 * which sorts them by overflow mode. Some actions become inline icon or text buttons. The rest go
 * into a dropdown whose open/closed state is kept inside ActionMenu and passed to the overflow
 * icon composable.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat

import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.sysabex.lifebox.business.R

/**
 * Resolves titleRes with stringResource and passes every other argument unchanged to the String
 * overload below, so both overloads share the same defaults and layout.
 */
@Composable
fun Toolbar(
    titleRes: Int,
    onBackPressed: () -> Unit,
    showShadow: Boolean = true,
    actions: List<ActionItem> = emptyList(),
    overflowIcon: @Composable (Boolean) -> Unit = ToolbarDefaults.actionMenuIcon()
) {
    Toolbar(stringResource(titleRes), onBackPressed, showShadow, actions, overflowIcon)
}

@Composable
fun Toolbar(
    titleText: String,
    onBackPressed: () -> Unit,
    showShadow: Boolean = true,
    actions: List<ActionItem> = emptyList(),
    overflowIcon: @Composable (Boolean) -> Unit = ToolbarDefaults.actionMenuIcon()
) {
    // Remembered so the back area's clickable keeps one interaction source across recompositions;
    // with indication = null the tap shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Transparent background, zero elevation and zero horizontal padding let the back area sit
        // flush at the start edge; any shadow comes only from the optional strip below, not from
        // the app bar.
        TopAppBar(
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = colorResource(android.R.color.transparent),
            elevation = 0.dp,
            contentPadding = PaddingValues(horizontal = 0.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Fixed 45dp square matches the 45dp placeholder ActionMenu draws when there are
                // no actions, so with an empty action list the weighted title is centered in the
                // bar.
                Box(
                    modifier = Modifier
                        .size(45.dp)
                        .clickable(interactionSource = interactionSource, indication = null, onClick = onBackPressed),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_back_button),
                        contentDescription = null,
                        contentScale = ContentScale.Inside
                    )
                }
                // weight(1f) gives the title all width left after the back area and the action
                // buttons; long titles are cut to one line with an ellipsis instead of pushing the
                // actions off screen.
                Text(
                    text = titleText,
                    modifier = Modifier.weight(1f),
                    color = colorResource(R.color.titleColor),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFonts.fontFamily,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )

                ActionMenu(actions, overflowIcon = overflowIcon)
            }
        }
        // The shadow is a separate full-width 4dp strip under the bar, loaded from a drawable
        // through the current Context and painted via rememberDrawablePainter.
        if (showShadow) {
            val context = LocalContext.current
            val drawable = ContextCompat.getDrawable(context, R.drawable.toolbar_shadow)
            Icon(
                painter = rememberDrawablePainter(drawable = drawable),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().height(4.dp)
            )
        }
    }
}

@Composable
private fun ActionMenu(
    items: List<ActionItem>,
    maxVisible: Int = 3,
    overflowIcon: @Composable (Boolean) -> Unit = ToolbarDefaults.actionMenuIcon()
) {
    if (items.isNotEmpty()) {
        // Keyed on items and maxVisible, so the split is recomputed only when the list or the
        // limit changes, not on every recomposition.
        val splitMenuItems = remember(items, maxVisible) { splitMenuItems(items, maxVisible) }
        val iconItems = splitMenuItems.first
        val overflowItems = splitMenuItems.second

        iconItems.forEach {
            // Keying each button by the item's hashCode ties its composition slot to the item
            // rather than to its position in the list.
            key(it.hashCode()) {
                val actionTitle = stringResource(it.nameRes)
                // Items with an icon render as an IconButton using the title as accessibility
                // text; items without one render as a text button showing the title.
                if (it.icon != null) {
                    IconButton(onClick = it.onClick) {
                        Icon(
                            imageVector = it.icon,
                            contentDescription = actionTitle
                        )
                    }
                } else {
                    TextButton(onClick = it.onClick) {
                        Text(
                            actionTitle,
                            color = colorResource(R.color.mainColor),
                            fontSize = 14.sp,
                            fontFamily = AppFonts.fontFamily,
                            letterSpacing = 0.sp
                        )
                    }
                }
            }
        }

        // Holds whether the dropdown is open; the same value goes to overflowIcon so the caller
        // can draw a different icon while the menu is shown.
        var expanded by remember { mutableStateOf(false) }
        if (overflowItems.isNotEmpty()) {
            Box(contentAlignment = Alignment.TopStart) {
                IconButton(onClick = { expanded = true }) {
                    overflowIcon(expanded)
                }
                DropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false },
                    modifier = Modifier.background(colorResource(R.color.account_settings_popup_background_color))
                ) {
                    overflowItems.forEach {
                        key(it.hashCode()) {
                            // Closes the menu first, then calls performAction on the item.
                            DropdownMenuItem(onClick = {
                                expanded = false
                                it.performAction()
                            }) {
                                Text(
                                    stringResource(it.nameRes),
                                    color = colorResource(R.color.account_and_billing_text_color),
                                    fontSize = 14.sp,
                                    fontFamily = AppFonts.fontFamily
                                )
                            }
                        }
                    }
                }
            }
        }
    } else {
        // With no actions, an empty 45dp box balances the back area on the other side.
        Box(modifier = Modifier.size(45.dp))
    }
}

// Splits the items into those shown directly in the toolbar and those moved to the overflow menu;
// one visible slot is reserved for the overflow button when it is needed.
private fun splitMenuItems(
    list: List<ActionItem>,
    maxVisible: Int
): Pair<List<ActionItem>, List<ActionItem>> {
    // The first pass only counts items per mode, because whether an overflow button is needed
    // depends on the totals.
    var neverOverflowCount = 0
    var alwaysOverflowCount = 0
    var ifNecessaryCount = 0
    list.forEach {
        when (it.overflowMode) {
            OverflowMode.NEVER_OVERFLOW -> neverOverflowCount++
            OverflowMode.IF_NECESSARY -> ifNecessaryCount++
            OverflowMode.ALWAYS_OVERFLOW -> alwaysOverflowCount++
        }
    }

    // Overflow is needed when the items that could be inline exceed maxVisible, or when any item
    // must always overflow. Example with maxVisible 3 and items NEVER, IF, IF, IF: 1 + 3 = 4 > 3,
    // so hasOverflow is true.
    val hasOverflow =
        ifNecessaryCount + neverOverflowCount > maxVisible || alwaysOverflowCount > 0

    // Continuing the example, 3 - 1 leaves 2 inline slots.
    val availableIconCount = maxVisible - (if (hasOverflow) 1 else 0)

    val iconItems = mutableListOf<ActionItem>()
    val overflowItems = mutableListOf<ActionItem>()

    // NEVER_OVERFLOW items take their slots first; the rest go to IF_NECESSARY items. In the
    // example 2 - 1 = 1. The value can go negative when NEVER items exceed the slots; then every
    // IF item overflows, while all NEVER items stay inline even beyond maxVisible.
    var availableIconCountPop = availableIconCount - neverOverflowCount

    // The second pass keeps the original order within each output list. The example yields inline
    // [NEVER, first IF] and overflow [second IF, third IF].
    list.forEach {
        when (it.overflowMode) {
            OverflowMode.NEVER_OVERFLOW -> {
                iconItems.add(it)
            }
            OverflowMode.IF_NECESSARY -> {
                if (availableIconCountPop > 0) {
                    iconItems.add(it)
                    availableIconCountPop--
                } else {
                    overflowItems.add(it)
                }
            }
            OverflowMode.ALWAYS_OVERFLOW -> {
                overflowItems.add(it)
            }
        }
    }

    return Pair(iconItems, overflowItems)
}
