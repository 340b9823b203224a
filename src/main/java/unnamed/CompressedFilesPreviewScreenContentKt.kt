/*
 * Draws a paged browser for the entries of a compressed file with Jetpack Compose, reporting user
 * actions to the caller as CompressedFileUiEvent values and holding no navigation state of its
 * own. CompressedFilesPreviewScreenContent builds a toolbar and breadcrumbs from the current
 * folder and path in CompressedFileUiState. It collects uiState.files as lazy paging items. It
 * then shows either an empty-page message, or a fixed header above a scrolling list of rows with
 * loading indicators and a bottom spacer. The toolbar sends Back, a breadcrumb tap sends
 * FileClick, and a folder row tap sends ItemSelect, so the caller decides what each one does to
 * the state.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.SettingsPathItemVo
import tr.com.sysabex.data.network.CompressedFileItemVo

/**
 * Centers the folder name, with a close icon at the end when the path is empty and a back arrow at
 * the start otherwise; both icons call the same onBack. The `!!` on folder.name throws if the name
 * is null.
 */
@Composable
private fun Toolbar(
    folder: CompressedFileItemVo,
    path: List<CompressedFileItemVo>,
    onBack: () -> Unit
) {
    // Remembered so it survives recomposition; with indication set to null below, taps on either
    // icon draw no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Replaces TopAppBar's default horizontal inset, so the Box and its icons reach the full width
    // inside the screen's 15.dp column padding.
    val horizontalContentPadding = 0.dp

    TopAppBar(
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = colorResource(id = android.R.color.transparent),
        elevation = 0.dp,
        contentPadding = PaddingValues(horizontal = horizontalContentPadding)
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // The 30.dp horizontal padding keeps a long, ellipsized title clear of the icon on
            // either side, whichever one is shown.
            Text(
                text = folder.name!!,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 30.dp),
                color = colorResource(id = R.color.titleColor),
                fontSize = 22.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.fontFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            // An empty path means the folder is the archive's top level, so leaving it closes the
            // preview; any deeper folder shows a back arrow instead.
            if (path.isEmpty()) {
                Image(
                    painter = painterResource(id = R.drawable.ic_close_toolbar),
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(id = R.dimen.padding_back_toolbar_start))
                        .padding(vertical = dimensionResource(id = R.dimen.default_size))
                        .align(Alignment.CenterEnd)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = onBack
                        ),
                    contentDescription = null,
                    contentScale = ContentScale.Inside
                )
            } else {
                Image(
                    painter = painterResource(id = R.drawable.ic_back_button),
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(id = R.dimen.padding_back_toolbar_start))
                        .padding(vertical = dimensionResource(id = R.dimen.default_size))
                        .align(Alignment.CenterStart)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = onBack
                        ),
                    contentDescription = null,
                    contentScale = ContentScale.Inside
                )
            }
        }

    }
}

/**
 * Bordered row for one entry. Only folders respond to taps, because clickable is disabled for
 * everything else, so tapping a file row does nothing.
 */
@Composable
private fun FileItem(
    item: CompressedFileItemVo,
    onItemClick: (CompressedFileItemVo) -> Unit
) {

    // Modifier order matters: the 5.dp vertical padding sits outside the border and the touch
    // area, while the 13.dp padding comes after clickable, so it lies inside both.
    Row(
        modifier = Modifier
            .padding(vertical = 5.dp)
            .fillMaxWidth()
            .border(
                border = BorderStroke(1.dp, colorResource(id = R.color.divider_color)),
                shape = RoundedCornerShape(5.dp)
            )
            .clickable(enabled = item.isFolder) {
                onItemClick(item)
            }
            .padding(13.dp),
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painterResource(
                id = if (item.isFolder) R.drawable.ic_file_folder else R.drawable.ic_file_unknown
            ),
            modifier = Modifier
                .padding(end = 13.dp)
                .height(25.dp)
                .wrapContentWidth(),
            contentDescription = null,
            contentScale = ContentScale.Inside
        )
        // weight(1f) gives the name all the width left over, so the size text or arrow keeps its
        // place however long the name is. A null name throws at the `!!`.
        Text(
            text = item.name!!,
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            color = colorResource(id = R.color.text_color_passive_input_light),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.fontFamily,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // Files with a known size show it in a fixed 45.dp slot, and folders show an arrow. A file
        // whose size is null shows neither, so its name gets the whole remaining width.
        if (item.size != null && !item.isFolder) {
            Text(
                text = TextHelper.formatBytes(LocalContext.current, item.size, ""),
                modifier = Modifier
                    .width(45.dp)
                    .align(Alignment.CenterVertically),
                color = colorResource(id = R.color.text_color_passive_input_light),
                fontSize = 12.sp,
                fontFamily = AppFonts.fontFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        } else if (item.isFolder) {
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_forward),
                modifier = Modifier.align(Alignment.CenterVertically),
                contentDescription = null
            )
        }

    }
}

/**
 * Column headings placed over the rows. The 47.dp start padding moves the name heading past the
 * icon column. The 60.dp size heading roughly covers a row's 45.dp size text plus its 13.dp inner
 * end padding: 45 + 13 = 58.
 */
@Composable
private fun HeaderItem() {

    Row(
        modifier = Modifier
            .padding(vertical = 5.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(id = R.string.business_app_compressed_files_column_name),
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically)
                .padding(start = 47.dp),
            color = colorResource(id = R.color.text_color_passive_input_light),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.fontFamily
        )


        Text(
            text = stringResource(id = R.string.business_app_compressed_files_column_size),
            modifier = Modifier
                .width(60.dp)
                .align(Alignment.CenterVertically),
            color = colorResource(id = R.color.text_color_passive_input_light),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.fontFamily,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Entry point. Every interaction is turned into an event passed to onEvent, which defaults to
 * doing nothing, so the screen can render without a handler.
 */
@Composable
fun CompressedFilesPreviewScreenContent(
    uiState: CompressedFileUiState,
    onEvent: (CompressedFileUiEvent) -> Unit = {}
) {
    Column(
        modifier = Modifier
            .padding(
                horizontal = 15.dp
            )
    ) {
        Toolbar(uiState.currentFolder, uiState.path) {
            onEvent(CompressedFileUiEvent.Back)
        }

        // Crumbs run from the first path entry down to the current folder. For example, a path of
        // [A, B] with current folder C gives crumbs A, B, C tagged "0", "1", "2", and tapping "1"
        // sends FileClick(B). At the top level there are no crumbs.
        val breadcrumbsItems =
            if (uiState.path.isEmpty()) emptyList() else uiState.path + uiState.currentFolder
        // Refreshed on every recomposition, so a crumb index is resolved against the newest list
        // and not the one captured when the listener was first created.
        val currentItems by rememberUpdatedState(breadcrumbsItems)
        val currentOnEvent by rememberUpdatedState(onEvent)
        BreadcrumbsPath(
            modifier = Modifier.padding(
                vertical = 10.dp
            ),
            // Each crumb's tag is its index in the path, so a tap finds its folder again.
            items = breadcrumbsItems.mapIndexed { index, item ->
                SettingsPathItemVo(item.name, index.toString())
            },
            // The view keeps the first listener, so it reads the current path and handler.
            clickListener = { item ->
                val index = (item as SettingsPathItemVo).fragmentTag.toInt()
                currentOnEvent(CompressedFileUiEvent.FileClick(currentItems[index]))
            }
        )

        // Collects the PagingData flow from state; itemCount and loadState change as pages arrive,
        // which recomposes this screen.
        val lazyPagingItems = uiState.files.collectAsLazyPagingItems()

        val loadState = lazyPagingItems.loadState
        // Idle means that no refresh, prepend or append is loading. Error and NotLoading both
        // count as idle, so a refresh that fails with no items leads to the empty message.
        val isIdle = loadState.refresh !is LoadState.Loading &&
            loadState.prepend !is LoadState.Loading &&
            loadState.append !is LoadState.Loading
        // For example, on first open itemCount is 0 but refresh is Loading, so the list shows with
        // a full-width spinner. If the load then finishes with 0 items, the empty text replaces
        // the list.
        val emptyContentVisible =
            lazyPagingItems.itemCount == 0 && isIdle

        if (emptyContentVisible) {
            Box(modifier = Modifier.fillMaxSize()) {
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = stringResource(id = R.string.business_app_compressed_files_empty_page),
                    color = colorResource(id = R.color.text_color_passive_input_light),
                    fontSize = 14.sp,
                    fontFamily = AppFonts.fontFamily
                )
            }
        } else {
            // Kept outside the LazyColumn, so the headings stay fixed while the rows scroll.
            HeaderItem()
            LazyColumn {
                // Reading lazyPagingItems[index] is what tells Paging to fetch more pages as the
                // user nears the end. A null entry at an index (a placeholder) would throw at the
                // `!!`.
                items(
                    count = lazyPagingItems.itemCount,
                    key = lazyPagingItems.itemKey(),
                    contentType = lazyPagingItems.itemContentType()
                ) { index ->
                    FileItem(
                        item = lazyPagingItems[index]!!,
                        onItemClick = { item ->
                            onEvent(CompressedFileUiEvent.ItemSelect(item))
                        }
                    )
                }

                // Refresh and append spinners are added as extra list items after the rows. The
                // refresh spinner uses the parent's full width, and the append spinner uses the
                // incoming width constraint.
                if (lazyPagingItems.loadState.refresh is LoadState.Loading) {
                    showLoadingIndicator(fillParentWidth = true)
                }

                if (lazyPagingItems.loadState.append is LoadState.Loading) {
                    showLoadingIndicator(fillParentWidth = false)
                }

                // A 40.dp gap after the last row or spinner, so the final entry does not sit flush
                // against the bottom edge.
                item {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(40.dp)
                    )
                }
            }
        }
    }
}

/**
 * Adds exactly one item to the list holding a centered, padded spinner. fillParentWidth chooses
 * between sizing to the LazyColumn's own width and sizing to the item's incoming constraints.
 */
private fun LazyListScope.showLoadingIndicator(fillParentWidth: Boolean) {
    item {
        Box(
            modifier = (if (fillParentWidth) Modifier.fillParentMaxWidth() else Modifier.fillMaxWidth())
                .padding(10.dp),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                color = colorResource(R.color.mainColor)
            )
        }
    }
}
