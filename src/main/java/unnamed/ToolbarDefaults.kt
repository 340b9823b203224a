package unnamed

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.sysabex.lifebox.business.R

object ToolbarDefaults {
    /** The overflow button's icon; it takes the menu's open state and is drawn in the title colour. */
    fun actionMenuIcon(): @Composable (Boolean) -> Unit = { _ ->
        Icon(Icons.Filled.MoreVert, contentDescription = null, tint = colorResource(R.color.titleColor))
    }
}
