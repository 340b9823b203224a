package unnamed

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import tr.com.sysabex.data.network.CompressedFileItemVo

/**
 * What the archive browser shows: the folder open now, the folders above it (the back history,
 * root first) and the paged entries of the open folder.
 */
data class CompressedFileUiState(
    val accountUuid: String,
    val fileUuid: String,
    val currentFolder: CompressedFileItemVo,
    val path: List<CompressedFileItemVo>,
    val files: Flow<PagingData<CompressedFileItemVo>>
)
