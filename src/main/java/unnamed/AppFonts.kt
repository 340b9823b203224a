/*
 * Gathers four bundled font resources into one Compose font family, so text can select the
 * regular, medium, bold or italic face by weight and style.
 */
package unnamed

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.sysabex.lifebox.business.R

object AppFonts {
    val fontFamily = FontFamily(
        Font(R.font.gt_america_regular),
        Font(R.font.gt_america_bold, FontWeight.Bold),
        Font(R.font.gt_america_medium, FontWeight.Medium),
        Font(
            R.font.gt_america_italic,
            FontWeight.Normal,
            FontStyle.Italic
        )
    )
}
