/*
 * Renders a paged user list screen in Jetpack Compose and wires its user actions back to a view
 * model. UsersActionsScreenContent collects the view model's UI state, passes loading and error
 * signals to the caller, and hands the state plus view-model callbacks to ScreenContent.
 * ScreenContent builds a toolbar, then a pull-to-refresh LazyColumn. The column holds a search
 * field, a usage row, an optional sort menu and the paged user rows collected from the state's
 * paging flow. Search submits, sort changes and pull gestures each notify the view model first and
 * then call refresh on the same LazyPagingItems. The sort value travels as an Int menu id that
 * SortTypeMapper turns into a label resource.
 */
package unnamed

import android.app.Activity
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import androidx.paging.LoadState
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.UserItemVo

/**
 * Lays out the toolbar above the refreshable list. Every callback defaults to a no-op, so any the
 * caller leaves out does nothing. onItemClick is called with the submitted search text, not with a
 * tapped row, as the search field's submit handler shows.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ScreenContent(
    uiState: UsersActionsUiState,
    onPlusClick: () -> Unit = {},
    onSearchChange: (String?) -> Unit = {},
    onRefresh: () -> Unit = {},
    onSortChange: (Int) -> Unit = {},
    onItemClick: (String?) -> Unit = {}
) {
    Column(
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
        modifier = Modifier.background(colorResource(id = R.color.background_settings_screen))
    ) {

        // The plus action appears only when the state's isPlusButtonVisible is true; otherwise the
        // toolbar gets an empty action list.
        ToolbarWithPlusButton(
            stringResource(id = R.string.business_app_admin_actions_user_menu_item),
            isVisible = uiState.isPlusButtonVisible,
            onPlusClick = onPlusClick
        )

        Column(
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(horizontal = 15.dp)
        ) {
            // Every handler below calls refresh on this one LazyPagingItems instance, which is
            // also the instance the LazyColumn reads its rows from.
            val userItemsPaging = uiState.userItems.collectAsLazyPagingItems()
            // Local helper that first tells the caller to refresh and then reloads the paged
            // items; both the pull gesture and sort changes route through it.
            fun refresh() {
                onRefresh()
                userItemsPaging.refresh()
            }

            // The indicator's refreshing state comes from uiState.isRefreshing, not from the
            // paging load state, so it keeps showing until the view model clears that flag.
            val pullRefreshState = rememberPullRefreshState(uiState.isRefreshing, ::refresh)
            // pullRefresh sits on the enclosing Box so the gesture covers the list, while the Box
            // also lets the indicator be drawn as an overlay sibling.
            Box(Modifier.fillMaxWidth().pullRefresh(pullRefreshState), contentAlignment = Alignment.TopStart) {
                LazyColumn {
                    item {
                        // On submit the query goes to onItemClick, then to onSearchChange, and
                        // then the pager reloads; the null sent by the clear button takes the same
                        // path.
                        SearchTextField(uiState = uiState, onSearchSubmit = { query ->
                            onItemClick(query)
                            onSearchChange(query)
                            userItemsPaging.refresh()
                        })
                    }
                    // UsageItemsRow and UserListItemContent return item-content lambdas that are
                    // invoked here with the current LazyItemScope (and, for rows, the index).
                    item { UsageItemsRow(uiState)(this) }
                    // Everything below, including the sort menu, progress row and trailing spacer,
                    // is skipped when isUsersListVisible is false.
                    if (uiState.isUsersListVisible) {
                        // The sort menu is shown only once at least one user item is loaded; with
                        // itemCount 0 the header is left out, so an empty list has no sort
                        // control.
                        if (userItemsPaging.itemCount != 0) {
                            item {
                                // Picking an option passes the chosen menu id to onSortChange and
                                // then runs refresh, which also calls onRefresh before reloading
                                // the pager.
                                SortingMenu(sortType = uiState.sortType, onSortChange = {
                                    onSortChange(it)
                                    refresh()
                                })
                            }
                        }

                        // No key lambda is passed, so itemKey keys rows by their index, which
                        // means keys follow position rather than user identity.
                        items(
                            count = userItemsPaging.itemCount,
                            key = userItemsPaging.itemKey(),
                            contentType = userItemsPaging.itemContentType()
                        ) { index -> UserListItemContent(userItemsPaging, uiState)(this, index) }

                        when {
                            // A progress row is added only while the next page is appending;
                            // refresh or prepend loads show nothing here, and an append error adds
                            // no row.
                            userItemsPaging.loadState.append is LoadState.Loading -> {
                                item(content = ComposableSingletons.progressItem)
                            }
                        }

                        // Whenever the list section is visible, the spacer is always the last
                        // item, even when no users are loaded.
                        item(content = ComposableSingletons.spacerItem)
                    }

                }
                // Placed after the LazyColumn inside the same Box, so it draws on top of the list
                // at the top centre.
                PullRefreshIndicator(uiState.isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
            }
        }
    }
}

/**
 * Keeps its own editable text and reports it only when the keyboard's search action is pressed or
 * the clear button is tapped, never on each keystroke.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun SearchTextField(
    uiState: UsersActionsUiState,
    onSearchSubmit: (String?) -> Unit
) {
    // remember has no key, so uiState.searchText seeds the field only on first composition; later
    // changes to searchText do not overwrite what the user typed.
    var query by remember { mutableStateOf(uiState.searchText ?: "") }

    Row(
        modifier = Modifier
            .padding(top = 5.dp)
            .height(44.dp)
            .background(
                colorResource(R.color.search_bg),
                shape = RoundedCornerShape(5.dp)
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(id = R.drawable.search),
            contentDescription = stringResource(id = R.string.business_app_search_bar_explanation),
            modifier = Modifier
                .padding(start = 15.dp, end = 15.dp)
        )

        // Typing only updates the local query. The Search IME action submits the current text,
        // which can be an empty string, while the clear button submits null instead.
        BasicTextField(
            value = query,
            onValueChange = { newText -> query = newText },
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onSearchSubmit(query) }),
            singleLine = true,
            decorationBox = { innerTextField ->
                TextFieldDefaults.TextFieldDecorationBox(
                    value = query,
                    innerTextField = innerTextField,
                    enabled = true,
                    singleLine = true,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = remember { MutableInteractionSource() },
                    placeholder = { Text("Search") },
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent
                    ),
                    contentPadding = PaddingValues(0.dp)
                )
            }
        )

        // The clear button exists only while there is text, so an empty field shows just the
        // search icon and the input.
        if (query.isNotEmpty()) {
            val focusManager = LocalFocusManager.current

            // Focus is cleared first so the keyboard goes away; then the text is emptied and the
            // reset is submitted.
            IconButton(onClick = {
                focusManager.clearFocus()
                query = ""
                // null resets the search
                onSearchSubmit(null)
            }) {
                Icon(
                    Icons.Outlined.Close,
                    contentDescription = stringResource(id = R.string.business_app_close_content_description)
                )
            }
        }
    }
}

/**
 * Thin wrapper over a Material DropdownMenu whose open state and selection handling live in the
 * caller; it never changes expanded itself.
 */
@Composable
private fun SortingDropDownMenu(
    modifier: Modifier = Modifier,
    sortType: Int,
    items: List<ActionMenuItem>,
    onSelect: (ActionMenuItem) -> Unit,
    onDismiss: () -> Unit,
    expanded: Boolean
) {
    // The menu is at least 164 dp wide, aligned to the start, and opens 5 dp below its anchor.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { onDismiss() },
        modifier = modifier
            .widthIn(min = 164.dp)
            .wrapContentWidth(align = Alignment.Start),
        offset = DpOffset(0.dp, 5.dp)
    ) {
        // Each row forwards its own ActionMenuItem on click. SortMenuItemContent gets the row
        // index, the whole list and the current sortType to draw that row.
        items.forEachIndexed { index, menuItem ->
            DropdownMenuItem(
                onClick = { onSelect(menuItem) },
                modifier = Modifier
                    .widthIn(min = 164.dp)
                    .fillMaxWidth(),
                contentPadding = PaddingValues(0.dp)
            ) {
                SortMenuItemContent(index, items, menuItem, sortType)(this)
            }
        }
    }
}

/**
 * Shows the current sort as a styled "sort by" label with an arrow, and opens a two-option menu on
 * tap; a selection reports the chosen menu id through onSortChange.
 */
@Composable
internal fun SortingMenu(modifier: Modifier = Modifier, sortType: Int, onSortChange: (Int) -> Unit) {
    // Open state lives here, so the arrow rotation and the dropdown's expanded flag read the same
    // value.
    val menuExpanded = remember { mutableStateOf(false) }
    // The option ids double as sort type values. The id of the chosen item is what onSortChange
    // receives, and SortTypeMapper later maps it back to a label resource.
    val items = listOf(
        R.id.menu_sort_type_name_a_z,
        R.id.menu_sort_type_name_z_a,
    ).map { ActionMenuItem(it, stringResource(SortTypeMapper.INSTANCE.getSortLabelRes(it))) }
    // Builds the label by formatting the sort-by string with the current sort label, then
    // highlights only that label inside the result.
    val sortingStyledString = buildAnnotatedString {
        val sortBy = stringResource(id = SortTypeMapper.INSTANCE.getSortLabelRes(sortType))
        val prefix = stringResource(id = R.string.business_app_sortby, sortBy)
        append(prefix)
        // indexOf finds the first match of the label in the formatted text. For a formatted result
        // "Sort by X" with label "X", startIndex is 8 and the styled range runs from 8 to 9.
        val startIndex = prefix.indexOf(sortBy)
        addStyle(
            style = SpanStyle(
                color = colorResource(id = R.color.mainColor),
                fontWeight = FontWeight.Medium
            ),
            start = startIndex,
            end = startIndex + sortBy.length
        )
    }

    // Clicking anywhere on the row opens the menu; indication is null, so no ripple is drawn.
    Row(
        modifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null
        ) { menuExpanded.value = true },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = sortingStyledString,
            color = colorResource(R.color.mainColor),
            fontSize = 14.sp,
            fontFamily = AppFonts.fontFamily,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // The arrow turns 180 degrees while the menu is open and back to 0 when it closes.
        Image(
            painter = painterResource(id = R.drawable.ic_drop_sort_menu),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 10.dp)
                .rotate(if (menuExpanded.value) 180f else 0f)
        )

        // A selection closes the menu before onSortChange runs, and dismissing without a choice
        // only closes it.
        SortingDropDownMenu(
            sortType = sortType,
            items = items,
            onSelect = {
                menuExpanded.value = false
                onSortChange(it.id)
            },
            onDismiss = { menuExpanded.value = false },
            expanded = menuExpanded.value
        )
    }
}

/**
 * Wraps the shared Toolbar with a back action and, when isVisible is true, a single plus action
 * bound to onPlusClick.
 */
@Composable
private fun ToolbarWithPlusButton(title: String, isVisible: Boolean, onPlusClick: () -> Unit) {
    val context = LocalContext.current

    // Back acts only when the context is an Activity; with any other context the safe call makes
    // the tap do nothing.
    Toolbar(
        titleText = title,
        onBackPressed = { (context as? Activity)?.onBackPressed() },
        false,
        actions = if (isVisible) {
            // One action whose label comes from the string resource and whose click goes straight
            // to onPlusClick.
            listOf(
                ActionItem(
                    nameRes = R.string.business_app_account_settings_role_three_dot_manage_users_groups_plus_button,
                    onClick = onPlusClick
                )
            )
        } else {
            emptyList()
        },
        overflowIcon = { Icon(Icons.Outlined.Close, null) }
    )
}

/**
 * Draws one user row: avatar, primary line, optional email line, optional close button, and a
 * divider below.
 */
@Composable
internal fun UserItem(vo: UserItemVo, isRemoveAllowed: Boolean) {
    Column(
        modifier = Modifier
            .padding(top = 10.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            val avatarIconName = if (vo.name.isNotEmpty()) vo.name else vo.email.take(2).map { it }.joinToString(" ")
            AvatarPlaceholder(avatarIconName, Modifier.padding(start = 5.dp, end = 12.dp))

            Column(Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

                // The primary line falls back to the email when the name is empty.
                Text(
                    text = vo.name.takeIf(String::isNotEmpty) ?: vo.email,
                    modifier = Modifier.padding(bottom = 4.dp),
                    color = colorResource(id = R.color.text_color_passive_input_light),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFonts.fontFamily,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                // The email line is added only when a name is shown above it, so the email never
                // appears twice.
                if (vo.name.isNotEmpty()) {
                    Text(
                        text = vo.email,
                        modifier = Modifier.padding(bottom = 4.dp),
                        color = colorResource(id = R.color.text_color_passive_input_light),
                        fontSize = 11.sp,
                        fontFamily = AppFonts.fontFamily,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }

            // The close button is composed only when isRemoveAllowed is true.
            if (isRemoveAllowed) {
                val context = LocalContext.current
                IconButton(onClick = { Toast.makeText(context, "Not implemented yet", Toast.LENGTH_SHORT).show() }) {
                    Icon(Icons.Outlined.Close, null)
                }
            }
        }

        // The divider sits 8 dp below the row content and separates this item from the next.
        Divider(Modifier.padding(top = 8.dp), color = colorResource(id = R.color.divider_color))
    }
}

/**
 * Entry point that connects AccountUsageViewModel to the screen; the caller receives loading,
 * error and search-change notifications through its callbacks.
 */
@Composable
fun UsersActionsScreenContent(
    viewModel: AccountUsageViewModel,
    onPlusClick: () -> Unit = {},
    onLoadingChange: (Boolean) -> Unit = {},
    onError: (Throwable) -> Unit = {},
    onSearchChange: (String?) -> Unit = {}
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // screen keeps the last collected state until it is started again.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // This runs in the composable body, so the callback fires on every recomposition with the
    // current isLoading value, not only when it changes.
    onLoadingChange(uiState.isLoading)
    // report the error once, then let the view model clear it
    uiState.error?.let { error ->
        onError(error)
        viewModel.clearError()
    }
    // Arguments are positional: viewModel::refresh fills onRefresh, viewModel::selectLine fills
    // onSortChange, and viewModel::setSearchQuery fills onItemClick, which the search field calls
    // with the submitted query.
    ScreenContent(
        uiState,
        onPlusClick,
        onSearchChange,
        viewModel::refresh,
        viewModel::selectLine,
        viewModel::setSearchQuery
    )
}
