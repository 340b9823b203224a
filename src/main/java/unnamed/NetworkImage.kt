/*
 * Two composables. One passes an image model and display options to the Glide-backed loader of the
 * landscapist library; the other draws a round badge with initials.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import com.skydoves.landscapist.glide.GlideImage

/** An image loaded from its model (a URL) through Glide, with what shows while it loads and when it fails. */
@Composable
fun NetworkImage(
    model: () -> Any?,
    modifier: Modifier = Modifier,
    error: @Composable () -> Unit = {},
    loading: @Composable () -> Unit = {},
    options: ImageOptions = ImageOptions(),
) {
    // model is passed on as the lambda itself. The library's option fields are copied one by one
    // from the local ImageOptions, and the loading and failure slots just run the given
    // composables.
    GlideImage(
        imageModel = model,
        modifier = modifier,
        imageOptions = com.skydoves.landscapist.ImageOptions(
            alignment = options.alignment,
            contentDescription = options.contentDescription,
            contentScale = options.contentScale,
            colorFilter = options.colorFilter,
            alpha = options.alpha,
        ),
        loading = { loading() },
        failure = { error() },
    )
}

/** A round placeholder with the initials, in the given colours. */
@Composable
fun avatarPlaceholder(initials: String, size: Dp, textColor: Int, backgroundColor: Int) {
    Box(
        modifier = Modifier.size(size).background(colorResource(backgroundColor), CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // The text is 40% of the diameter, so 40.dp gives 16.sp. textColor and backgroundColor are
        // colour resource ids, because colorResource resolves them.
        Text(text = initials, color = colorResource(textColor), fontSize = (size.value * 0.4f).sp)
    }
}
