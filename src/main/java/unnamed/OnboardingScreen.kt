/*
 * Renders a swipeable onboarding flow: OnboardingScreenContent collects the view model's state,
 * and ScreenContent shows each entry of its pages list in a HorizontalPager through Page.
 * ScreenContent overlays a page indicator, a button that advances or finishes, and a close icon.
 * Page stacks a masked background image, a foreground illustration and a title and description
 * block. When the item sets showAnimation, CursorAnimation draws a looping cursor label over the
 * illustration, placed from the illustration's measured size that Page records. The close callback
 * runs from the close icon or from the button on the last page.
 */
package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.sysabex.lifebox.business.R
import kotlin.math.pow
import kotlinx.coroutines.launch
import tr.com.sysabex.data.ui.OnboardingPageItemVo

/**
 * Backdrop gradient from transparent at the top to two blue-grey tones, shared by the screen
 * background and every page.
 */
private val gradientColors = listOf(
    Color.Transparent, Color(0xff5C7687), Color(0xff3C5464)
)

/**
 * Moves a cursor image and a text label along a curved path over the illustration. The path is
 * derived from containerSize, so it needs the size Page measured; it is a BoxScope extension
 * because it aligns itself with align(CenterStart).
 */
@Composable
private fun BoxScope.CursorAnimation(containerSize: IntSize) {
    val cursorTransition = rememberInfiniteTransition(label = "InfiniteTransition")

    // Progress t runs from 0 to 1 over 850 ms and then back. The 400 ms tween delay applies on
    // each repetition, so the cursor pauses before each leg.
    val cursorHeightFactor by cursorTransition.animateFloat(
        initialValue = 0f, targetValue = 1f, animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 850, delayMillis = 400, easing = LinearEasing
            ), repeatMode = RepeatMode.Reverse
        ), label = "animateFloat"
    )

    // Starting x is the left margin of the horizontally centred illustration plus 18% of its
    // width, using the screen width passed through DensityUtils.dpToPx. For example, with a screen
    // of 1080 px and a container of 800 px: (1080 - 800) / 2 + 144 = 284 px.
    val cursorPositionX =
        ((DensityUtils.dpToPx(LocalConfiguration.current.screenWidthDp) - containerSize.width) / 2 + containerSize.width * 0.18).toInt()
    // Vertical reference h is 60% of the container height. The curve is measured from this point.
    val containerHeightPx = containerSize.height * 0.6

    // At full progress the cursor has moved right by 22% of the container width. For an 800 px
    // container that is 176 px.
    val distanceFactor = containerSize.width * 0.22
    // Vertical offset follows a parabola over the animation progress
    val cursorPositionY = 2 * containerHeightPx * cursorHeightFactor - 2.2 * containerHeightPx * (cursorHeightFactor.toDouble().pow(2).toFloat())

    Column(
        modifier = Modifier
            .align(Alignment.CenterStart)
            .offset {
                // Y offset is h + 2h*t - 2.2h*t^2, and positive values move down. With h = 300 px,
                // t = 0 gives 300, t = 1 gives 240, and the largest value, about 436, comes near t
                // = 0.45. x grows linearly with t.
                IntOffset(
                    (cursorPositionX + (cursorHeightFactor * distanceFactor).toInt()),
                    (containerHeightPx + cursorPositionY).toInt()
                )
            }, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // The image reuses the label string as its content description.
        Image(
            painter = rememberDrawablePainter(
                drawable = ContextCompat.getDrawable(
                    LocalContext.current, R.drawable.ic_onboarding_cursor
                )
            ), contentDescription = stringResource(id = R.string.business_app_private_share_role_editor), contentScale = ContentScale.Crop
        )
        // The outer start padding comes before background, so the coloured chip begins 24 dp to
        // the right of the cursor icon. The inner padding then spaces the text inside the chip.
        Text(
            text = stringResource(id = R.string.business_app_private_share_role_editor),
            color = Color.White,
            fontSize = 14.sp,
            fontFamily = AppFonts.fontFamily,
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.sp,
            modifier = Modifier
                .padding(start = 24.dp)
                .background(colorResource(id = R.color.onboarding_cursor_text_color))
                .padding(horizontal = 12.dp, vertical = 5.dp)
        )
    }
}

/**
 * Public entry point that connects the view model to the stateless ScreenContent.
 */
@Composable
fun OnboardingScreenContent(
    viewModel: OnboardingViewModel, onCloseCallback: () -> Unit
) {
    // Collection is tied to the lifecycle, so state updates stop while the UI is below the started
    // state.
    val state by viewModel.state.collectAsStateWithLifecycle()
    ScreenContent(state = state, onCloseCallback = onCloseCallback)
}

/**
 * One onboarding page: a background image, an illustration in the flexible upper area, and a
 * fixed-height text block at the bottom.
 */
@Composable
private fun Page(vo: OnboardingPageItemVo) {

    // Holds the illustration's measured size for CursorAnimation. It starts at IntSize.Zero, so
    // the first frame places the cursor at half the screen width with no horizontal travel until
    // onSizeChanged reports a size.
    val containerSize = remember { mutableStateOf(IntSize.Zero) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(gradientColors))
    ) {
        // The background image fills the width and is masked with a black-to-transparent vertical
        // gradient through applyBrushMask.
        Image(
            painter = painterResource(id = vo.backgroundImageRes),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .applyBrushMask(Brush.verticalGradient(listOf(Color.Black, Color.Transparent))),
            contentScale = ContentScale.FillWidth,
        )
        // The 100 dp bottom padding reserves the strip where ScreenContent overlays the indicator
        // and button.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .padding(bottom = 100.dp)
                .navigationBarsPadding()
        ) {
            Box(modifier = Modifier
                .weight(1f)
                .fillMaxSize()) {
                // Animated pages give the illustration the full width with 44 dp sides and let its
                // height wrap. Other pages fill the box with 36 dp sides and a 15 dp top inset.
                val modifier =
                    if (vo.showAnimation) Modifier.fillMaxWidth()
                        .padding(horizontal = 44.dp) else Modifier.fillMaxSize()
                        .padding(horizontal = 36.dp)
                        .padding(top = 15.dp)
                // onSizeChanged comes after the padding in the chain, so containerSize is the
                // image's inner size. This inner size is what the centring formula in
                // CursorAnimation assumes.
                Image(
                    painter = painterResource(id = vo.imageRes),
                    contentDescription = null,
                    modifier = modifier
                        .align(Alignment.Center)
                        .onSizeChanged {
                            containerSize.value = it
                        },
                    contentScale = ContentScale.Fit,
                )
                // The cursor is composed after the image so it draws on top of it.
                if (vo.showAnimation) {
                    CursorAnimation(containerSize.value)
                }
            }
            // The text block has a fixed 80 dp height. The title is limited to one line and the
            // description to two, both ellipsized, so long strings cannot push the layout.
            Column(
                modifier = Modifier
                    .height(80.dp)
                    .padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = vo.titleRes),
                    color = colorResource(id = android.R.color.white),
                    fontSize = 16.sp,
                    fontFamily = AppFonts.fontFamily,
                    fontWeight = FontWeight.Medium,
                    letterSpacing = 0.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.padding(bottom = 8.dp)
                )
                Text(
                    text = stringResource(id = vo.descriptionRes),
                    color = colorResource(id = android.R.color.white),
                    fontSize = 14.sp,
                    fontFamily = AppFonts.fontFamily,
                    letterSpacing = 0.sp,
                    lineHeight = 20.sp,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

/**
 * Draws one rounded bar per page. The bar for the current page is selectedWidthFactor times wider
 * and animates to its new width when the page changes.
 */
@Composable
private fun PagerIndicator(
    pageCount: Int,
    currentPage: Int,
    modifier: Modifier = Modifier,
    indicatorWidth: Dp = 12.dp,
    indicatorHeight: Dp = 5.dp,
    selectedColor: Color = Color.White,
    unSelectedColor: Color = colorResource(R.color.onboarding_passive_indicator),
    spaceBetween: Dp = 6.dp,
    selectedWidthFactor: Int = 2
) {
    // Row width fits one widened bar plus the normal bars and the gaps. With 4 pages and the
    // defaults: 12 * (4 + 2 - 1) + 6 * 3 = 78 dp. requiredWidth fixes this width, so SpaceBetween
    // yields exactly spaceBetween gaps once the animations settle.
    val rowWidth = indicatorWidth * (pageCount + selectedWidthFactor - 1) + spaceBetween * (pageCount - 1)
    Row(
        modifier = modifier.requiredWidth(rowWidth),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        repeat(pageCount) { index ->
            val isSelected = index == currentPage
            // Each index has its own animated width, so the old and new selected bars shrink and
            // grow at the same time.
            val width by animateDpAsState(
                targetValue = if (isSelected) indicatorWidth * selectedWidthFactor else indicatorWidth,
                label = "IndicatorAnimation"
            )
            val color = if (isSelected) selectedColor else unSelectedColor

            // The canvas is sized to the animated width, and the rounded rectangle fills it with a
            // 1 px corner radius.
            Canvas(modifier = Modifier.size(width, indicatorHeight)) {
                drawRoundRect(
                    color = color, size = Size(width.toPx(), indicatorHeight.toPx()), cornerRadius = CornerRadius(1f)
                )
            }
        }
    }
}

/**
 * Stateless screen layout built from an OnboardingState. Keeping it stateless lets it be composed
 * without a view model.
 */
@Composable
private fun ScreenContent(state: OnboardingState, onCloseCallback: () -> Unit = {}) {
    val data = state.pages
    val pageCount = data.size
    // The page-count lambda returns the size captured in this composition.
    val pagerState = rememberPagerState(pageCount = { pageCount })
    val scope = rememberCoroutineScope()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(gradientColors))
    ) {
        // Each pager page indexes straight into the pages list.
        HorizontalPager(
            state = pagerState, modifier = Modifier.fillMaxWidth()
        ) { page ->
            Page(vo = data[page])
        }
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The indicator follows pagerState.currentPage, so it updates when a swipe settles as
            // well as after a button tap.
            PagerIndicator(
                pageCount = pageCount,
                currentPage = pagerState.currentPage,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            TextButton(
                onClick = {
                    if (pagerState.currentPage == pageCount - 1) {
                        onCloseCallback()
                    } else {
                        // animateScrollToPage is a suspend function, so it runs in the
                        // composition's coroutine scope. That scope is cancelled when this screen
                        // leaves composition.
                        scope.launch {
                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                        }
                    }
                },
                shape = RoundedCornerShape(5.dp),
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 13.dp),
                colors = ButtonDefaults.textButtonColors(backgroundColor = colorResource(id = R.color.bg_onboarding_get_started_button)),
                modifier = Modifier
                    .padding(top = 20.dp, bottom = 10.dp)
                    .defaultMinSize(minWidth = 165.dp)
                    .navigationBarsPadding()
                    .align(Alignment.CenterHorizontally)
            ) {
                // The label uses the same last-page test as onClick, so the finishing text shows
                // exactly when a tap will close the flow.
                Text(
                    text = stringResource(
                        id = if (pagerState.currentPage < pageCount - 1) {
                            R.string.business_app_onboarding_button
                        } else {
                            R.string.business_app_onboarding_last_button
                        }
                    ), color = colorResource(id = R.color.mainColor), fontSize = 16.sp, fontFamily = AppFonts.fontFamily, fontWeight = FontWeight.Medium, letterSpacing = 0.sp
                )
            }
        }

        // The close icon ends onboarding from any page, skipping the remaining ones.
        IconButton(
            onClick = { onCloseCallback() }, modifier = Modifier
                .align(Alignment.TopEnd)
                .statusBarsPadding()
                .padding(end = 15.dp)
        ) {
            Icon(
                imageVector = Icons.Default.Close, contentDescription = "", tint = Color.White,
            )
        }
    }
}
