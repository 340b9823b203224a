/*
 * Draws a round avatar placeholder showing a person's initials. The composable sizes a centred
 * Box, paints a filled circle behind it with Canvas, and overlays a Text. The private initials
 * helper builds that text from the given name.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sysabex.lifebox.business.R

/**
 * Builds a filled circle of itemSize with the uppercase initials of name centred on it.
 * backgroundColor and textColor are color resource ids, not color values.
 */
@Composable
fun AvatarPlaceholder(
    name: String,
    modifier: Modifier = Modifier,
    maximumInitials: Int = 2,
    itemSize: Dp = 33.dp,
    backgroundColor: Int = R.color.accounts_avatar_background,
    textColor: Int = R.color.text_color_main
) {
    val initialsText = initials(name, maximumInitials)

    Box(
        modifier = modifier
            .size(itemSize),
        contentAlignment = Alignment.Center
    ) {
        // colorResource is composable, so it is resolved here in the Box content. The Canvas draw
        // block is not a composable scope and can only use the resolved value.
        val backgroundColorValue = colorResource(id = backgroundColor)
        Canvas(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // With no radius or center given, the circle is centred and its radius is half the
            // smaller side, so it fills the square Box.
            drawCircle(
                brush = SolidColor(
                    backgroundColorValue
                ),
            )
        }
        Text(
            text = initialsText,
            color = colorResource(id = textColor),
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.fontFamily
        )
    }
}

/**
 * Empty or all-whitespace input returns an empty string, which also keeps reduce off an empty
 * list. Example: "john  smith doe" splits on single spaces into john, an empty piece, smith and
 * doe. The empty piece has no first char and is dropped, giving "jsd". take(2) then gives "js",
 * and uppercase gives "JS".
 */
private fun initials(initials: String, maximumInitials: Int): String {
    return if (initials.isBlank()) {
        ""
    } else {
        initials
            .split(' ')
            .mapNotNull { it.firstOrNull()?.toString() }
            .reduce { i1, i2 -> i1 + i2 }
            .take(maximumInitials).uppercase()
    }
}
