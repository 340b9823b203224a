/*
 * Shows a bottom sheet of file actions built from a view model's UI state with Jetpack Compose.
 * FileActionsBottomSheetContainer collects the state and passes it to BottomSheetContent, which
 * lays out an optional header and then one row per non-null action in a scrolling list. Every
 * action row reports its item id through one callback, and the header's go-to-folder link reuses
 * that same callback with the open-parent-folder menu id. A tap on the breadcrumb path sends the
 * current breadcrumb list to a separate callback. The header thumbnail is loaded with Glide and
 * falls back to a vector icon.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.FolderPathItemVo

@Composable
fun FileActionsBottomSheetContainer(
    viewModel: FileDetailsViewModel2,
    onActionClickListener: (Int) -> Unit,
    onBreadcrumbsClick: (List<FolderPathItemVo?>) -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new state recomposes the sheet.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // This trailing lambda fills BottomSheetContent's onDismiss slot, which Header receives as its
    // breadcrumb click, so here onDismiss means a breadcrumb tap; state is read when the tap
    // happens, not when the lambda is built.
    BottomSheetContent(state, onActionClickListener) {
        // Header shows the breadcrumb path only for a non-empty list, so breadcrumbItems is
        // expected to be non-null whenever this runs; if it were null the !! would throw
        // NullPointerException.
        onBreadcrumbsClick(state.breadcrumbItems!!)
    }
}

@Composable
private fun BottomSheetContent(
    uiState: FileActionsBottomSheetUiState,
    onActionClick: (Int) -> Unit = {},
    onDismiss: () -> Unit = {},
) = Box(
    Modifier
        .clip(RoundedCornerShape(10.dp, 10.dp))
        .background(colorResource(R.color.file_action_popup_bg)), Alignment.TopStart
) {
    // The interop connection lets this list share nested scroll with a View-based host, such as a
    // dragged sheet, instead of scrolling on its own.
    LazyColumn(
        Modifier
            .padding(vertical = 6.dp)
            .nestedScroll(rememberNestedScrollInteropConnection())
    ) {
        // The header row is added only when headerItemVo is non-null, and its name must also be
        // non-null because of the !! below.
        uiState.headerItemVo?.let { item1 ->
            item {
                val headerItemVo = item1
                Header(headerItemVo.name!!,
                    uiState.thumbnail,
                    headerItemVo.getDefaultDrawableRes(),
                    uiState.breadcrumbItems,
                    {
                        // The go-to-folder link is sent as an ordinary action click with the
                        // open-parent-folder id, so the caller handles it like a menu item.
                        onActionClick(R.id.menu_action_open_parent_folder)
                    }, onDismiss
                )
            }
        }
        // Null entries in actions are dropped, and each remaining action becomes its own lazy item
        // in list order.
        uiState.actions.filterNotNull().forEach { action ->
            item {
                ActionBottomSheetItem(
                    action.itemId,
                    action.title,
                    action.iconRes,
                    action.titleColorRes,
                    onActionClick,
                    action.showTopDivider,
                    action.showBottomDivider
                )
            }
        }
        // Bottom spacing below the last action
        item {
            // An empty spacer with navigationBarsPadding is as tall as the navigation bar inset,
            // which keeps the last action clear of the system bar.
            Spacer(Modifier.navigationBarsPadding())
        }
    }
}

/**
 * Each action is drawn as one row, with an optional divider above and below; each divider has 2dp
 * of vertical padding.
 */
@Composable
private fun ActionBottomSheetItem(
    itemId: Int,
    title: String,
    iconRes: Int,
    titleColorRes: Int,
    onClick: (Int) -> Unit,
    showTopDivider: Boolean,
    showBottomDivider: Boolean,
) {
    if (showTopDivider) {
        Divider(
            color = colorResource(R.color.divider_color),
            modifier = Modifier.padding(vertical = 2.dp)
        )
    }
    // clickable comes before both paddings, so the whole padded row, not just the icon and text,
    // responds to taps.
    Row(
        Modifier
            .fillMaxWidth()
            .clickable { onClick(itemId) }
            .padding(vertical = 14.dp)
            .padding(horizontal = 30.dp),
        verticalAlignment = Alignment.CenterVertically) {
        // ContentScale.Inside in a 20dp box only shrinks icons larger than the box and never
        // enlarges smaller ones.
        Image(
            painterResource(iconRes) ,
            contentDescription = null,
            modifier = Modifier
                .height(20.dp)
                .width(20.dp),
            contentScale = ContentScale.Inside
        )
        Text(
            text = title,
            fontSize = 14.sp,
            color = colorResource(titleColorRes) ,
            modifier = Modifier.padding(start = 30.dp),
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.fontFamily
        )
    }
    if (showBottomDivider) {
        Divider(
            color = colorResource(R.color.divider_color),
            modifier = Modifier.padding(vertical = 2.dp)
        )
    }
}

/**
 * The minimum height is 98dp when breadcrumbs are present and 80dp otherwise, which leaves room
 * for the path and the go-to-folder link.
 */
@Composable
private fun Header(
    title: String,
    thumbnail: String?,
    thumbnailRes: Int,
    breadcrumbItems: List<FolderPathItemVo?>?,
    onGoToFolder: () -> Unit = {},
    onBreadcrumbClick: () -> Unit = {},
) = Row(
    Modifier
        .defaultMinSize(minHeight = if (breadcrumbItems.isNullOrEmpty().not()) 98.dp else 80.dp)
        .fillMaxWidth()
        .padding(15.dp),
    Arrangement.Start, Alignment.CenterVertically) {
    val thumbnailModifier = Modifier
        .width(50.dp)
        .height(50.dp)
    // The default icon is shown while the thumbnail loads and when it fails
    GlideImage(
        modifier = thumbnailModifier,
        previewPlaceholder = thumbnailRes,
        imageOptions = ImageOptions(contentScale = ContentScale.Crop),
        imageModel = { thumbnail },
        loading = { Placeholder(thumbnailRes, thumbnailModifier) },
        failure = { Placeholder(thumbnailRes, thumbnailModifier) }
    )
    Column(
        Modifier.padding(start = 15.dp),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            text = title,
            fontSize = 14.sp,
            maxLines = 2,
            color = colorResource(R.color.file_action_menu_item_text_color),
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            fontFamily = AppFonts.fontFamily
        )
        // The path and the link below it both appear only for a non-empty list; null entries are
        // filtered out before BreadcrumbsPath receives the list.
        if (breadcrumbItems.isNullOrEmpty().not()) BreadcrumbsPath(Modifier.padding(top = 6.dp), 12.sp, colorResource(R.color.text_passive_input_light_color), breadcrumbItems.filterNotNull(), false, onClick = onBreadcrumbClick)
        val goToFolderStringRes = R.string.business_app_open_folder_bottom_sheet_go_to_folder
        if (breadcrumbItems.isNullOrEmpty().not()) Text(
            text = stringResource(goToFolderStringRes),
            fontSize = 14.sp,
            maxLines = 2,
            color = colorResource(R.color.bottom_sheet_go_to_folder_text_color),
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .padding(top = 12.dp)
                .clickable { onGoToFolder() },
            fontFamily = AppFonts.fontFamily
        )
    }
}

/**
 * The drawable is decoded with ImageVector.vectorResource, so drawableRes has to point to a vector
 * drawable; it is centred and scaled down only when it is larger than the given modifier's size.
 */
@Composable
private fun Placeholder(
    drawableRes: Int,
    modifier: Modifier,
) = VectorImage(ImageVector.vectorResource(drawableRes), modifier, Alignment.Center, ContentScale.Inside)
