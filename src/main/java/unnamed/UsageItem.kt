/*
 * Lays out one usage figure as a rounded card that stacks the icon, the count and its title, each
 * taken from a UsageItemVo.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.UsageItemVo

/** One figure of the users page's usage row: its icon, the count and what it counts. */
@Composable
fun UsageItem(vo: UsageItemVo) {
    // background comes before padding, so the 5 dp rounded fill covers the whole card and the 10
    // dp padding sits inside it.
    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.info_card_bg), RoundedCornerShape(5.dp))
            .padding(10.dp)
    ) {
        // With no content description, screen readers skip the icon and rely on the two texts
        // below it.
        Image(painter = painterResource(id = vo.iconRes), contentDescription = null)
        // countText is shown as it arrives; only the title is resolved from a string resource.
        Text(
            text = vo.countText,
            modifier = Modifier.padding(top = 5.dp),
            color = colorResource(id = R.color.text_color_passive_input_light),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.fontFamily
        )
        // Same color as the count but 11 sp and with no weight set, so it sits under the 16 sp
        // medium count as a smaller label.
        Text(
            text = stringResource(id = vo.titleRes),
            color = colorResource(id = R.color.text_color_passive_input_light),
            fontSize = 11.sp,
            fontFamily = AppFonts.fontFamily
        )
    }
}
