/*
 * Provides the icons for a top bar. A selection flag chooses between two plus drawables, and a
 * vertical three-dot icon marks more actions.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sysabex.lifebox.business.R

/**
 * The same content description is used in both states; only the drawable changes, and the end
 * padding keeps a gap after the icon.
 */
val plusTopBarIcon: @Composable (Boolean) -> Unit = { isSelected ->
    val drawableId = if (isSelected) R.drawable.ic_plus_top_bar_selected else R.drawable.ic_plus_top_bar
    Image(
        painter = painterResource(id = drawableId),
        contentDescription = stringResource(id = R.string.plus),
        modifier = Modifier.padding(end = 10.dp)
    )
}

/**
 * Tinted with a color resource so the icon matches the screen's text color.
 */
val moreActionsIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Outlined.MoreVert,
        tint = colorResource(id = R.color.account_and_billing_text_color),
        contentDescription = stringResource(id = R.string.more_actions)
    )
}
