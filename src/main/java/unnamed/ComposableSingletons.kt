/*
 * Holds reusable composable lambdas as fixed values in one object, so each caller shares the same
 * instance instead of building a new lambda on every recomposition. The first two are lazy-list
 * items, a loading spinner row and a bottom gap. The rest are icons and a hint text. Each one
 * reads its colors, drawables and strings from resources when it is composed.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sysabex.lifebox.business.R

internal object ComposableSingletons {

    /**
     * Fills the row's width with 10dp padding on every side, so the spinner sits centered
     * horizontally at the top of its list item.
     */
    val progressItem: @Composable LazyItemScope.() -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            CircularProgressIndicator(color = colorResource(id = R.color.mainColor))
        }
    }

    /**
     * The Spacer has no explicit size, so the 10dp bottom padding alone gives it 10dp of height.
     */
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.padding(bottom = 10.dp))
    }

    /**
     * Passing true picks the selected drawable variant; the 10dp end padding keeps the icon apart
     * from whatever follows it.
     */
    val plusIcon: @Composable (parentIsAlbum: Boolean) -> Unit = { parentIsAlbum ->
        val imageId = if (parentIsAlbum) R.drawable.ic_plus_top_bar_selected else R.drawable.ic_plus_top_bar
        Image(
            painter = painterResource(id = imageId),
            contentDescription = stringResource(R.string.plus),
            modifier = Modifier.padding(end = 10.dp)
        )
    }

    /**
     * Uses the action close drawable but announces the delete string to accessibility services.
     */
    val closeIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_action_close),
            contentDescription = stringResource(id = R.string.delete)
        )
    }

    val searchHint: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.business_app_admin_actions_user_search_hint),
            color = colorResource(id = R.color.role_editing_disabled_text_color),
            fontSize = 14.sp,
            fontFamily = AppFonts.fontFamily
        )
    }

    /**
     * Differs from closeIcon in both drawable and description, using ic_close with the close
     * string.
     */
    val closeButton: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = stringResource(R.string.close)
        )
    }
}
