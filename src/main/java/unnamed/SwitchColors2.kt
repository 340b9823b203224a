package unnamed

import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.sysabex.lifebox.business.R

/** The settings screens' switch colours: the app's main colour when on. */
object SwitchColors2 {
    @Composable
    fun switchColors(): SwitchColors = SwitchDefaults.colors(
        checkedThumbColor = colorResource(R.color.mainColor),
        checkedTrackColor = colorResource(R.color.mainColor),
    )
}
