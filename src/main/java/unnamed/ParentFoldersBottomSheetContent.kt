/*
 * Draws a Compose bottom sheet that lists parent folders from a view model's state flow. Each
 * folder gets one centred text button, followed by a divider and a cancel button.
 * ParentFoldersBottomSheetContainer collects viewModel.folders and passes the current state to the
 * private BottomSheetContent, which recomposes whenever that state changes. The item and cancel
 * callbacks go straight to the buttons.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.sysabex.lifebox.business.R

import tr.com.sysabex.data.ui.FolderPathItemVo

/**
 * No-op default for onItemClick, so BottomSheetContent can be called without a click handler.
 */
private object EmptyItemClickListener : (FolderPathItemVo) -> Unit {
    override fun invoke(p1: FolderPathItemVo) {
        // Do nothing
    }
}

/**
 * No-op default for onCancelClick, used the same way as the item handler above.
 */
private object EmptyCancelListener : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}

@Composable
fun ParentFoldersBottomSheetContainer(viewModel: FolderListViewModel,
                                      onItemClick: (FolderPathItemVo) -> Unit,
                                      onCancelClick: () -> Unit) {
    with(viewModel) {
        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so
        // updates that arrive in the background only show once the screen is visible again.
        val state by folders.collectAsStateWithLifecycle()

        BottomSheetContent(state, onItemClick, onCancelClick)
    }
}

@Composable
private fun BottomSheetContent(state: ParentFoldersState,
                               onItemClick: (FolderPathItemVo) -> Unit = EmptyItemClickListener,
                               onCancelClick: () -> Unit = EmptyCancelListener) {
    val mainBackgroundColor = colorResource(id = R.color.file_action_popup_bg)

    Box(
        modifier = Modifier
            .clip(shape = RoundedCornerShape(
                topStart = 10.dp, topEnd = 10.dp)
            ).background(color = mainBackgroundColor)
    ) {
        LazyColumn(
            modifier = Modifier
                .nestedScroll(rememberNestedScrollInteropConnection())
        ) {
            item(content = BottomSheetComposables.headerComposable)

            // Adds one item per folder, without keys. An empty folder list leaves only the header,
            // divider and cancel button.
            state.folders.forEach {
                item {
                    TextButton(
                        onClick = { onItemClick(it) }
                    ) {
                        // Long folder names wrap to at most two lines and are then ellipsized.
                        Text(it.name,
                            color = colorResource(R.color.file_action_menu_item_text_color),
                            fontFamily = AppFonts.fontFamily,
                            fontSize = 14.sp,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 15.dp),
                            textAlign = TextAlign.Center,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                            letterSpacing = 0.sp)
                    }
                }
            }

            // The divider and cancel button share one lazy item, so they always scroll together at
            // the end of the list.
            item {
                Divider(modifier = Modifier
                    .padding(top = 5.dp),
                    color = colorResource(id = R.color.divider_color))
                TextButton(
                    onClick = onCancelClick,
                    content = BottomSheetComposables.cancelComposable
                )
            }
        }
    }
}
