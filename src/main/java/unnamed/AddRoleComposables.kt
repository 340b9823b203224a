/*
 * Supplies two prebuilt composable slots: a single-line white save label and a tinted close icon.
 * Both read their string, color and drawable from resources while composing, so they follow the
 * current locale and theme.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sysabex.lifebox.business.R

object AddRoleComposables {

    /**
     * Declared as a RowScope extension so it can be passed straight in as a Material button's
     * content; maxLines 1 with Ellipsis cuts long translations off instead of wrapping them.
     */
    val saveButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.business_app_account_settings_role_three_dot_manage_users_groups_plus_button_pop_up_save_button),
            modifier = Modifier.padding(vertical = 10.dp),
            color = colorResource(android.R.color.white),
            fontSize = 14.sp,
            fontFamily = AppFonts.fontFamily,
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

    /**
     * The content description lets accessibility services announce the icon, and the tint
     * overrides the drawable's own colors.
     */
    val iconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close_toolbar),
            contentDescription = stringResource(R.string.close),
            tint = colorResource(R.color.baseActionIconColor)
        )
    }
}
