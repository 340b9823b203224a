/*
 * Draws a full-width save button inside a Column, with its background colour set by the enabled
 * flag and a white label from a string resource.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sysabex.lifebox.business.R

@Composable
fun ColumnScope.roleSaveButton(
    @StringRes label: Int,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // Horizontal padding is applied before align and vertical padding after it, which gives 15 dp
    // on each side, 30 dp above and 15 dp below. align works only because the receiver is a
    // ColumnScope.
    TextButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp)
            .align(Alignment.CenterHorizontally)
            .padding(top = 30.dp, bottom = 15.dp),
        onClick = onClick,
        enabled = enabled,
        shape = RoundedCornerShape(size = 5.dp),
        colors = ButtonDefaults.textButtonColors(
            backgroundColor = colorResource(
                id = if (enabled) {
                    // The colour is chosen again on each recomposition, so toggling enabled swaps
                    // between these two resources.
                    R.color.account_and_billing_enabled_save_button_color
                } else {
                    R.color.account_and_billing_disabled_save_button_color
                }
            )
        )
    ) {
        // The label stays white whether or not the button is enabled, with 10 dp of vertical
        // padding inside the button.
        Text(
            text = stringResource(id = label),
            modifier = Modifier
                .padding(vertical = 10.dp),
            color = colorResource(id = android.R.color.white),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.fontFamily,
            letterSpacing = 0.sp
        )
    }
}
