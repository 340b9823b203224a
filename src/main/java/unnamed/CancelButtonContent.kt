package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sysabex.lifebox.business.R

/** The label of the version rename dialog's cancel button. */
val cancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        modifier = Modifier.padding(vertical = 10.dp),
        text = stringResource(id = R.string.cancel),
        color = colorResource(id = R.color.gl_primary_colors_gray_700_main),
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = AppFonts.fontFamily,
        maxLines = 1,
    )
}
