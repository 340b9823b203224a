/*
 * Renders an account settings screen in Jetpack Compose from a SubscriptionsUiState: a toolbar, an
 * optional current-plan section and a card of menu entries. AccountSettingsScreenContent is the
 * entry point; it reports state flags to its callbacks while composing, then hands off to
 * Subscriptions (title, yearly/monthly switcher, horizontally scrolling plan cards) and
 * AccountSettingsMenu. No selection is held here: a period tap sends 0 for yearly or 1 for monthly
 * up through onPeriodSelected, and the highlight and list change only when the caller supplies a
 * state whose selectedPlan has changed. Menu taps go up as fixed integer ids through
 * onMenuItemClick.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.SubscriptionPlanItemVo

/**
 * Each entry's showDivider is worked out from the flags of the entries after it, so the last
 * visible entry draws no divider. For example, with isLoading true and isRefreshing and isEnabled
 * both false, entry 2 is last and gets showDivider false. With only isRefreshing true, entry 3 is
 * last and also gets false.
 */
@Composable
private fun AccountSettingsMenu(
    uiState: SubscriptionsUiState,
    onMenuItemClick: (Int) -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(15.dp),
        backgroundColor = colorResource(id = R.color.info_card_bg),
        elevation = 1.dp
    ) {
        LazyColumn {
            // The ids 0 to 4 passed to onMenuItemClick are fixed per entry and do not depend on
            // which entries are visible. The first three entries appear together only when
            // isLoading is true.
            if (uiState.isLoading) {
                item {
                    AccountSettingsMenuItem(
                        itemId = 0,
                        titleRes = R.string.business_app_account_settings_account_billing_menu_name,
                        onClick = onMenuItemClick
                    )
                }

                item {
                    AccountSettingsMenuItem(
                        itemId = 1,
                        titleRes = R.string.business_app_account_settings_link_settings_menu_name,
                        onClick = onMenuItemClick
                    )
                }

                item {
                    AccountSettingsMenuItem(
                        itemId = 2,
                        titleRes = R.string.business_app_account_settings_versioning_menu_name,
                        onClick = onMenuItemClick,
                        showDivider = uiState.isRefreshing || uiState.isEnabled
                    )
                }
            }

            if (uiState.isRefreshing) {
                item {
                    AccountSettingsMenuItem(
                        itemId = 3,
                        titleRes = R.string.business_app_account_settings_roles_menu_name,
                        onClick = onMenuItemClick,
                        showDivider = uiState.isEnabled
                    )
                }
            }

            if (uiState.isEnabled) {
                item {
                    AccountSettingsMenuItem(
                        itemId = 4,
                        titleRes = R.string.business_app_account_settings_trash_bin_config_menu_name,
                        onClick = onMenuItemClick,
                        showDivider = false
                    )
                }
            }
        }
    }
}

/**
 * The whole column is the click target, divider included, and it hands back the itemId it was
 * given. showDivider defaults to true, so only entries that can be last need to pass it.
 */
@Composable
private fun AccountSettingsMenuItem(itemId: Int, @StringRes titleRes: Int, onClick: (itemId: Int) -> Unit, showDivider: Boolean = true) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .clickable { onClick(itemId) }
    ) {
        Text(
            text = stringResource(id = titleRes),
            modifier = Modifier.padding(horizontal = 15.dp, vertical = 17.dp),
            color = colorResource(R.color.titleColor),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.fontFamily
        )

        if (showDivider) {
            Divider(
                modifier = Modifier.padding(vertical = 2.dp),
                color = colorResource(R.color.divider_color)
            )
        }
    }
}

@Composable
fun AccountSettingsScreenContent(
    uiState: SubscriptionsUiState,
    onBackClick: () -> Unit = {},
    onInitialStateChanged: (Boolean) -> Unit = {},
    onErrorShown: (Throwable) -> Unit = {},
    onPeriodSelected: (Int) -> Unit = {},
    onMenuItemClick: (Int) -> Unit = {},
) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Toolbar(
            titleRes = R.string.business_app_account_settings_page_title,
            onBackPressed = onBackClick,
            showShadow =  false
        )

        // This call runs on every recomposition, not once. It passes true only while the state is
        // DefaultState, so the receiver gets repeated calls carrying the same value.
        onInitialStateChanged(uiState is SubscriptionsUiState.DefaultState)

        // Like the call above, onErrorShown fires on every recomposition while the state is
        // ErrorState. The menu below is still drawn in this branch.
        if (uiState is SubscriptionsUiState.ErrorState) {
            onErrorShown(uiState.throwable)
        }
        else if (uiState is SubscriptionsUiState.SubscriptionsState) {
            // The plan header, switcher and lists appear only when a SubscriptionsState also
            // reports isLoading; otherwise only the menu shows.
            if (uiState.isLoading) {
                Subscriptions(uiState, onPeriodSelected)
            }
        }

        // The menu is drawn for every state, DefaultState and ErrorState included, because it
        // reads only the flags on the base SubscriptionsUiState.
        AccountSettingsMenu(uiState, onMenuItemClick)
    }
}

/**
 * One half of the period switcher. weight(1f, true) splits the row evenly between the two
 * segments. The order of modifiers matters: the caller's padding and the outer 5dp vertical
 * padding sit outside the rounded background, so the highlight is inset from the card's edges. The
 * inner 12dp padding sits inside the background and gives the segment its height. The click has no
 * indication, so a changed background is the only visual feedback.
 */
@Composable
private fun RowScope.BillPeriodText(
    @StringRes titleRes: Int,
    modifier: Modifier,
    selected: Boolean,
    onClick: () -> Unit
) {
    // An unselected segment uses the platform's transparent colour, so the switcher card's own
    // background shows through.
    val backgroundColorRes = if (selected) R.color.subscription_period_switcher_selected else android.R.color.transparent
    val textColorRes = if (selected) R.color.subscription_period_switcher_text_selected else R.color.subscription_period_switcher_text_unselected

    val interactionSource = remember { MutableInteractionSource() }
    Text(
        text = stringResource(titleRes),
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            )
            .weight(1f, true)
            .padding(vertical = 5.dp)
            .background(
                color = colorResource(backgroundColorRes),
                shape = RoundedCornerShape(CornerSize(5.dp))
            )
            .padding(vertical = 12.dp),
        color = colorResource(textColorRes),
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = AppFonts.fontFamily,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun BillsPeriodSwitcher(uiState: SubscriptionsUiState.SubscriptionsState, onPeriodSelected: (Int) -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp)
            .padding (bottom = 15.dp),
        backgroundColor = colorResource(id = R.color.subscription_period_switcher_background),
        elevation = 1.dp
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Yearly maps to 0 and monthly to 1. Because each segment tests selectedPlan with ==,
            // any other value leaves both segments unhighlighted.
            val selectYearlyDataPlan: () -> Unit = { onPeriodSelected(0) }
            BillPeriodText(
                titleRes = R.string.business_app_account_settings_current_plan_yearly,
                modifier = Modifier.padding(start = 5.dp),
                selected = uiState.selectedPlan == 0,
                onClick = selectYearlyDataPlan
            )

            val selectMonthlyDataPlan: () -> Unit = {  onPeriodSelected(1) }
            BillPeriodText(
                titleRes = R.string.business_app_account_settings_current_plan_monthly,
                modifier = Modifier.padding(end = 5.dp),
                selected = uiState.selectedPlan == 1,
                onClick = selectMonthlyDataPlan
            )
        }
    }
}

@Composable
private fun Subscriptions(uiState: SubscriptionsUiState.SubscriptionsState, onPeriodSelected: (Int) -> Unit) {
    Text(
        text = stringResource(R.string.business_app_account_settings_current_plan_title),
        modifier = Modifier.padding(start = 15.dp, top = 15.dp, bottom = 15.dp),
        color = colorResource(R.color.account_settings_title),
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = AppFonts.fontFamily
    )

    // The switcher appears only when isAnnual is true. Without it, nothing on this screen can
    // change selectedPlan, so the list shown depends entirely on the selectedPlan the state
    // already carries.
    if (uiState.isAnnual) {
        BillsPeriodSwitcher(uiState, onPeriodSelected)
    }

    // 1 selects the monthly plans, 0 the yearly ones
    if (
        uiState.selectedPlan == 1
        && uiState.monthlySubscriptions.isNotEmpty()
    ) {
        SubscriptionsList(uiState.monthlySubscriptions)
    }
    else if (
        uiState.selectedPlan == 0
        && uiState.yearlySubscriptions.isNotEmpty()
    ) {
        SubscriptionsList(uiState.yearlySubscriptions)
    }
}

/**
 * Lays the plan cards in a horizontally scrollable FillHeightRow. There is 15dp of space before
 * and after the cards and 10dp between neighbouring cards. rememberScrollState keeps the scroll
 * offset across recompositions.
 */
@Composable
private fun SubscriptionsList(items: List<SubscriptionPlanItemVo>) {
    FillHeightRow(
        modifier = Modifier.horizontalScroll(rememberScrollState())
    ) {
        Spacer(modifier = Modifier.padding(start = 15.dp))
        // The index check skips the gap after the item at size - 1. Three items therefore give
        // spacers of 15, 10, 10 and 15 dp. An empty list leaves only the two 15dp spacers.
        items.forEachIndexed { index, item ->
            SubscriptionPlanItem(LocalContext.current, item)
            if (index != items.size -1) {
                Spacer(modifier = Modifier.padding(start = 10.dp))
            }
        }
        Spacer(modifier = Modifier.padding(start = 15.dp))
    }
}
