/*
 * Draws the accounts screen from the state that an AccountViewModel exposes as a flow.
 * AccountsScreenContent collects that state, reports loading and any error to its caller, and
 * passes the state to the stateless ScreenContent. ScreenContent stacks the active account card,
 * the menu of other accounts and a three-way display mode selector above a version line. Every tap
 * is passed upward through a lambda parameter, and none of these composables holds UI state apart
 * from the remembered scroll state. The selection comes only from the passed state: a click calls
 * a lambda and changes nothing until new state arrives.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.AccountVo
import tr.com.sysabex.data.ui.ActiveAccountVo
import tr.com.sysabex.data.ui.ThemeSwitcherButtonVo

/**
 * Connects the view model to the layout. It runs again on each recomposition, so the callbacks
 * below are called once per recomposition and not once per state change.
 */
@Composable
fun AccountsScreenContent(
    viewModel: AccountViewModel,
    onBack: () -> Unit = {},
    onLoaded: (isEmpty: Boolean) -> Unit = {},
    onError: (throwable: Throwable) -> Unit = {},
    onCurrentAccountClick: () -> Unit = {},
    onDisplayModeChange: (mode: Int) -> Unit = {},
    onAddAccount: () -> Unit = {},
    onAccountSelected: (AccountVo) -> Unit = {},
    onLogoutAll: () -> Unit = {},
) {
    // The delegated read subscribes this composable to the flow, so each new emitted state
    // recomposes it. The lifecycle-aware collector stops collecting while the lifecycle is below
    // its minimum active state.
    val state by viewModel.getAccountsFlow().collectAsStateWithLifecycle()
    // Passes the negation of isLoading to a parameter named isEmpty. For example, a state with
    // isLoading = false passes true. This line runs on every recomposition.
    onLoaded(!state.isLoading)
    // The error is copied into a local val because the delegated state property cannot be
    // smart-cast after the null check.
    val error = state.error
    if (error != null) {
        onError(error)
        // The error is cleared right after it is reported. A later recomposition can then pass a
        // throwable to onError again only if the view model emits a new error.
        viewModel.clearError()
    }

    // onLoaded and onError are handled above and are not passed on. ScreenContent depends only on
    // uiState and the action lambdas.
    ScreenContent(
        uiState = state,
        onBack = onBack,
        onCurrentAccountClick = onCurrentAccountClick,
        onDisplayModeChange = onDisplayModeChange,
        onAddAccount = onAddAccount,
        onAccountSelected = onAccountSelected,
        onLogoutAll = onLogoutAll,
    )
}

/**
 * The toolbar stays fixed at the top, and everything below it scrolls inside one padded column.
 */
@Composable
private fun ScreenContent(
    uiState: AccountsUiState,
    onBack: () -> Unit = {},
    onCurrentAccountClick: () -> Unit = {},
    onDisplayModeChange: (mode: Int) -> Unit = {},
    onAddAccount: () -> Unit = {},
    onAccountSelected: (AccountVo) -> Unit = {},
    onLogoutAll: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.background_settings_screen))
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The trailing false is passed by position after a named argument. Kotlin accepts this
        // only while onBackPressed stays in its own position in Toolbar's parameter list.
        Toolbar(
            R.string.business_app_multi_profile_page_title,
            onBackPressed = onBack,
            false,
        )

        // The column takes its scroll state from rememberScrollState, so the scroll position
        // survives recomposition of this screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 15.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {

            // The children appear top to bottom in call order: active account, other accounts,
            // display mode, version text.
            CurrentAccountCard(
                vo = uiState.activeAccount,
                onClick = onCurrentAccountClick
            )

            AccountsMenu(
                accounts = uiState.availableAccounts,
                onAccountSelected = onAccountSelected,
                onLogoutAll = onLogoutAll,
                onAddAccount = onAddAccount
            )

            // The selected mode is read from uiState.languageId and compared with each button's
            // type inside DisplayModeMenu.
            DisplayModeMenu(
                displayMode = uiState.languageId,
                onDisplayModeChange = onDisplayModeChange
            )

            Spacer(modifier = Modifier.weight(1f))

            // The resource is formatted with a string and an integer, so its text must contain
            // matching format placeholders.
            Text(
                text = stringResource(R.string.business_app_app_version_under_settings, "1.31", 55),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = { })
                    .padding(vertical = 20.dp),
                textAlign = TextAlign.Center,
                color = colorResource(id = R.color.textColor),
                fontSize = 12.sp,
                fontFamily = AppFonts.fontFamily,
                fontWeight = FontWeight.Normal
            )
        }
    }

}

/**
 * Draws a title and then one rounded row of mode segments. A segment is highlighted only when its
 * type equals displayMode.
 */
@Composable
private fun DisplayModeMenu(displayMode: Int, onDisplayModeChange: (mode: Int) -> Unit) {

    Text(
        text = stringResource(R.string.business_app_mode_setting_title),
        modifier = Modifier.padding(top = 20.dp),
        color = colorResource(id = R.color.titleColor),
        fontSize = 14.sp,
        fontFamily = AppFonts.fontFamily,
        fontWeight = FontWeight.Medium
    )

    // The list is rebuilt on each recomposition, and its order sets the left-to-right order of the
    // segments. The three types are distinct, so at most one segment matches displayMode. If
    // displayMode equals none of them, no segment is highlighted.
    val buttons = listOf(
        ThemeSwitcherButtonVo(-1),
        ThemeSwitcherButtonVo(1),
        ThemeSwitcherButtonVo(0)
    )

    // The row paints the unselected background with the same 6.4dp corners as the items. The
    // selected segment's own rounded background then appears inset on top of it.
    Row(
        modifier = Modifier
            .padding(top = 20.dp)
            .fillMaxWidth()
            .background(
                colorResource(id = R.color.background_theme_switcher),
                RoundedCornerShape(6.4.dp)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        buttons.forEach {
            // DisplayModeItem is a RowScope extension so that it can call weight. Each of the
            // three items gets weight 1f, so each takes one third of the row width.
            DisplayModeItem(
                it,
                it.type == displayMode,
                onClick = onDisplayModeChange
            )
        }
    }
}

/**
 * Draws one segment: an icon and a single line of label. Selection changes only the background
 * colour and the font weight.
 */
@Composable
private fun RowScope.DisplayModeItem(
    vo: ThemeSwitcherButtonVo,
    selected: Boolean,
    onClick: (mode: Int) -> Unit
) {
    // Inside a Row the weight sets the width, so the segments stay equal even though fillMaxWidth
    // is also applied. A click reports vo.type even when that segment is already selected.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .background(
                colorResource(
                    id = if (selected)
                        R.color.background_theme_switcher_enabled
                    else
                        R.color.background_theme_switcher
                ),
                RoundedCornerShape(6.4.dp)
            )
            .clickable(onClick = { onClick.invoke(vo.type) }),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description, so accessibility services rely on the text label
        // next to it.
        Image(
            painter = painterResource(id = vo.iconResId),
            contentDescription = null,
            modifier = Modifier
                .padding(
                    start = 8.dp,
                    end = 10.dp,
                    top = 0.dp,
                    bottom = 0.dp
                )
        )

        // The two padding modifiers add up: 14dp above and below, and 8dp after the text. The
        // label stays on one line and is ellipsized when it is too long.
        Text(
            text = stringResource(vo.textResId),
            modifier = Modifier
                .padding(
                    vertical = 14.dp
                )
                .padding(
                    end = 8.dp
                ),
            color = colorResource(id = R.color.titleColor),
            fontSize = 14.sp,
            fontFamily = AppFonts.fontFamily,
            fontWeight = if (selected) FontWeight.Medium else FontWeight.Normal,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            softWrap = false
        )
    }
}


/**
 * Draws a header row and then a card holding one row per account and, when there are accounts, a
 * log-out-all action.
 */
@Composable
private fun AccountsMenu(
    accounts: List<AccountVo>,
    onAccountSelected: (AccountVo) -> Unit,
    onLogoutAll: () -> Unit,
    onAddAccount: () -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(
                start = 0.dp,
                top = 20.dp
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // The section title is shown only when there are other accounts. With an empty list, the
        // add-account text alone takes the row, still aligned to the end.
        if (accounts.isNotEmpty()) {
            Text(
                text = stringResource(R.string.business_app_multi_profile_page_other_accounts_card_title),
                modifier = Modifier
                    .weight(1f),
                color = colorResource(id = R.color.titleColor),
                fontSize = 14.sp,
                fontFamily = AppFonts.fontFamily,
                fontWeight = FontWeight.Medium
            )
        }

        // The add-account link is always shown, whether or not other accounts exist.
        Text(
            text = stringResource(R.string.business_app_multi_profile_page_add_account),
            modifier = Modifier
                .clickable(onClick = { onAddAccount() })
                .weight(1f),
            textAlign = TextAlign.End,
            color = colorResource(id = R.color.text_color_copy_shared_link),
            fontSize = 14.sp,
            fontFamily = AppFonts.fontFamily,
            fontWeight = FontWeight.Medium
        )

    }

    // The card is drawn even when accounts is empty. In that case it has no rows and shows as an
    // empty elevated surface.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        backgroundColor = colorResource(id = R.color.info_card_bg),
        elevation = 10.dp
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Every AccountItem keeps the default showDivider, so a divider follows each row,
            // including the last one above the log-out text.
            accounts.forEach { vo ->
                AccountItem(
                    account = vo,
                    onClick = onAccountSelected
                )
            }

            // The padding is applied before clickable, so the 16dp and 20dp margins around the
            // text do not respond to taps.
            if (accounts.isNotEmpty()) {
                //Log out from all accounts.
                Text(
                    text = stringResource(R.string.business_app_multi_profile_page_logout_all),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 20.dp)
                        .clickable(onClick = { onLogoutAll() }),
                    color = colorResource(id = R.color.warningColor),
                    fontSize = 14.sp,
                    fontFamily = AppFonts.fontFamily,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false
                )
            }

        }
    }

}

/**
 * Draws one account row: an initials avatar, an optional name line and the email, followed by an
 * optional divider.
 */
@Composable
private fun AccountItem(
    account: AccountVo,
    onClick: (AccountVo) -> Unit,
    showDivider: Boolean = true
) {
    // The whole column is the tap target, including the padding and the divider, and a tap passes
    // this account back unchanged.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(onClick = { onClick(account) }),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // No imageUrl is passed, so the avatar's model is null. Both the loading and the error
            // slots draw the same initials placeholder, so the row shows initials whichever slot
            // NetworkImage uses.
            UserAvatar(
                size = 36.dp,
                initials = account.initials
            )

            Column(
                modifier = Modifier.padding(start = 15.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {

                // Name surname
                if (!account.name.isNullOrEmpty() || !account.surname.isNullOrEmpty())
                    // The line appears when name or surname is non-empty, and it shows
                    // account.initials. When both are null or empty, only the email remains.
                    Text(
                        text = account.initials,
                        color = colorResource(id = R.color.text_color_passive_input_light),
                        fontSize = 12.sp,
                        fontFamily = AppFonts.fontFamily,
                        fontWeight = FontWeight.Medium,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false
                    )

                // Email
                Text(
                    text = account.email,
                    modifier = Modifier.padding(top = 4.dp),
                    color = colorResource(id = R.color.text_color_passive_input_light),
                    fontSize = 12.sp,
                    fontFamily = AppFonts.fontFamily,
                    fontWeight = FontWeight.Normal,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false
                )

            }

        }

        // The divider sits inside the clickable column and therefore shares its tap area.
        if (showDivider)
            Divider(
                color = colorResource(id = R.color.divider_color),
            )
    }

}

/**
 * Draws the active account with a larger avatar, an optional admin badge, the name and email
 * lines, and a link to the settings page.
 */
@Composable
private fun CurrentAccountCard(
    vo: ActiveAccountVo,
    onClick: () -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = 15.dp
            ),
        backgroundColor = colorResource(id = R.color.info_card_bg),
        elevation = 10.dp
    ) {

        Column(
            modifier = Modifier.padding(16.dp)
        ) {

            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // In a Box, later children draw on top of earlier ones, so the crown is laid over
                // the avatar's top-end corner.
                Box {
                    // Unlike the rows for other accounts, this avatar is given a URL, so
                    // NetworkImage can load a real picture. The initials placeholder appears while
                    // it loads and when loading fails.
                    UserAvatar(
                        imageUrl = vo.avatarUrl,
                        size = 60.dp,
                        initials = vo.initials
                    )

                    // Admin badge in the avatar's top end corner
                    if (vo.hasAdminSettingsAccess) Image(
                        painter = painterResource(id = R.drawable.ic_admin_crown),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.TopEnd)
                    )
                }

                Column(
                    modifier = Modifier.padding(start = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // Name surname
                    if (!vo.name.isNullOrEmpty() || !vo.surname.isNullOrEmpty())
                        // This follows the same rule as AccountItem: shown when name or surname is
                        // non-empty, with vo.initials as the text.
                        Text(
                            text = vo.initials,
                            modifier = Modifier
                                .padding(bottom = 6.dp),
                            color = colorResource(id = R.color.titleColor),
                            fontSize = 14.sp,
                            fontFamily = AppFonts.fontFamily,
                            fontWeight = FontWeight.Medium,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false
                        )

                    // Email
                    Text(
                        text = vo.email,
                        color = colorResource(id = R.color.accounts_email_text_color),
                        fontSize = 12.sp,
                        fontFamily = AppFonts.fontFamily,
                        fontWeight = FontWeight.Normal,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false
                    )

                    // Only this link row responds to taps, not the whole card. Its 14dp top
                    // padding comes before clickable, so that gap does not respond.
                    Row(
                        modifier = Modifier
                            .padding(top = 14.dp)
                            .clickable(onClick = { onClick() }),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.business_app_settings_page_title),
                            color = colorResource(id = R.color.text_color_copy_shared_link),
                            fontSize = 14.sp,
                            fontFamily = AppFonts.fontFamily,
                            fontWeight = FontWeight.Medium
                        )

                        // The 2dp top padding moves the arrow down slightly relative to the label
                        // in the centred row.
                        Image(
                            painter = painterResource(id = R.drawable.ic_arrow_settings_link),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(top = 2.dp, start = 8.dp)
                        )
                    }

                }

            }

        }

    }
}

/**
 * Loads a round avatar from imageUrl and shows the initials placeholder in both the loading and
 * the error slots. A caller's modifier is applied before the fixed size and the circular clip.
 */
@Composable
private fun UserAvatar(
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    initials: String,
    size: Dp
) {
    // The size is applied before the clip, so the image is cropped to a circle of exactly that
    // diameter. ContentScale.Crop fills the circle without distorting the picture.
    NetworkImage(
        model = { imageUrl },
        modifier = modifier
            .size(size)
            .clip(CircleShape),
        error = {
            avatarPlaceholder(
                initials = initials,
                size = size,
                textColor = R.color.accounts_avatar_text_color,
                backgroundColor = R.color.accounts_avatar_background,
            )
        },
        loading = {
            avatarPlaceholder(
                initials = initials,
                size = size,
                textColor = R.color.accounts_avatar_text_color,
                backgroundColor = R.color.accounts_avatar_background,
            )
        },
        options = ImageOptions(contentScale = ContentScale.Crop),
    )
}
