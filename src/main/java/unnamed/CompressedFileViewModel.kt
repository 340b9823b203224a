package unnamed

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import tr.com.sysabex.data.mapper.TypeMapper
import tr.com.sysabex.data.network.CompressedFileEntity
import tr.com.sysabex.data.network.CompressedFileItemVo

/**
 * ViewModel for the Compressed File Viewer screen.
 * Manages the UI state including current directory, paging flow, and children items.
 * Handles navigation (ItemSelect, FileClick) and history (removeFirstItem).
 *
 * @property fileSystemModel Repository for file system operations.
 * @param accountUuid UUID of the account.
 * @param fileUuid UUID of the parent file (the compressed archive).
 * @param fileName Display name of the parent file.
 */
class CompressedFileViewModel(
    private val fileSystemModel: FileRepository,
    private val accountUuid: String,
    private val fileUuid: String,
    private val fileName: String
) : ReducerViewModel<CompressedFileUiState>() {

    companion object {
        private const val PAGE_SIZE = 30
    }

    override fun createInitialState(): CompressedFileUiState {
        return CompressedFileUiState(
            accountUuid = accountUuid,
            fileUuid = fileUuid,
            currentFolder = CompressedFileItemVo(null, true, null, fileName),
            path = emptyList(),
            files = buildPagingFlow(null)
        )
    }

    /**
     * Restores the previous directory from history child stack.
     *
     * @return `true` if history was available and navigated back, `false` otherwise (e.g. at root).
     */
    fun removeFirstItem(): Boolean {
        val currentChildren = stateFlow.value.path
        // An empty history means the archive root is shown, and false lets the caller handle back
        // navigation itself.
        if (currentChildren.isEmpty()) return false

        // The last entry of the history is restored and then removed from it, so each call
        // shortens the history by one until it is empty.
        val lastChild = currentChildren.last()

        reduce {
            val newPagingFlow = buildPagingFlow(lastChild.id)
            val newChildren = ArrayList(currentChildren)
            newChildren.removeAt(newChildren.lastIndex)

            copy(
                currentFolder = lastChild,
                path = newChildren,
                files = newPagingFlow
            )
        }

        return true
    }

    /**
     * Handles UI events.
     */
    fun handleUiEvent(uiEvent: CompressedFileUiEvent) {
        when (uiEvent) {
            is CompressedFileUiEvent.Back -> {
                sendAction { PagingLoadState.Close }
            }

            is CompressedFileUiEvent.ItemSelect -> {
                val file = uiEvent.item
                reduce {
                    val newPagingFlow = buildPagingFlow(file.id)
                    val newChildren = ArrayList<CompressedFileItemVo>()
                    newChildren.addAll(path)
                    // The directory being left goes onto the history stack
                    newChildren.add(this.currentFolder)

                    copy(
                        currentFolder = file,
                        path = newChildren,
                        files = newPagingFlow
                    )
                }
            }

            is CompressedFileUiEvent.FileClick -> {
                val file = uiEvent.item
                reduce {
                    val newChildren = ArrayList<CompressedFileItemVo>()
                    // This keeps the history entries before the first one equal to the target.
                    // With history [root, A, B], navigating to A leaves [root]. If the target is
                    // not in the history, the whole history is kept.
                    for (child in path) {
                        if (child == file) {
                            break
                        }
                        newChildren.add(child)
                    }
                    // Every navigation builds a new Pager so the new directory loads from page 0
                    // instead of reusing pages from the previous one.
                    val newPagingFlow = buildPagingFlow(file.id)
                    copy(
                        currentFolder = file,
                        path = newChildren,
                        files = newPagingFlow
                    )
                }
            }
        }
    }

    // --- Private Helpers ---

    private fun buildPagingFlow(id: Long?): Flow<PagingData<CompressedFileItemVo>> {
        val config = PagingConfig(pageSize = PAGE_SIZE)

        // cachedIn keeps loaded pages for as long as the ViewModel lives, so collectors that
        // re-subscribe see the cached list instead of triggering a reload.
        return Pager(
            config = config,
            pagingSourceFactory = { newPagingSource(id) }
        ).flow.cachedIn(viewModelScope)
    }

    private fun newPagingSource(id: Long?): PagingSource<Int, CompressedFileItemVo> {
        return CompressedFilePagingSource(id)
    }

    private inner class CompressedFilePagingSource(
        private val id: Long?
    ) : PagingSource<Int, CompressedFileItemVo>() {

        override fun getRefreshKey(state: PagingState<Int, CompressedFileItemVo>): Int? {
            val anchorPosition = state.anchorPosition ?: return null
            // prevKey is always null here, so this falls back to nextKey - 1. On the last page
            // nextKey is null, so refresh restarts at page 0.
            return state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CompressedFileItemVo> {
            val page = params.key ?: 0
            return try {
                val entityFlow = fileSystemModel.streamFiles(
                    accountUuid = accountUuid,
                    fileUuid = fileUuid,
                    pValue = id,
                    pageNumber = page,
                    pageSize = PAGE_SIZE
                )

                // Convert Flow<List<Entity>> -> List<VO>
                val voFlow = EntityMappingFlow(entityFlow)
                // Only the first emitted list is used. A flow that ends without emitting makes
                // first() throw, and that becomes a LoadResult.Error.
                val items = voFlow.first()

                // Only a full page implies more data. With 30 items the next page is requested,
                // while 29 or fewer ends paging.
                val nextKey = if (items.isNotEmpty() && items.size >= PAGE_SIZE) {
                    page + 1
                } else {
                    null
                }

                LoadResult.Page(
                    data = items,
                    prevKey = null,
                    nextKey = nextKey
                )
            } catch (e: Exception) {
                // The error goes to the UI as an action as well as to Paging's own load state.
                sendAction { PagingLoadState.Error(e) }
                LoadResult.Error(e)
            }
        }
    }

    /**
     * Flow wrapper that maps Entity list to VO list.
     */
    private class EntityMappingFlow(
        private val source: Flow<List<CompressedFileEntity>>
    ) : Flow<List<CompressedFileItemVo>> {
        /**
         * Mapping is lazy and runs once per emission, only while the flow is collected.
         */
        override suspend fun collect(collector: FlowCollector<List<CompressedFileItemVo>>) {
            source.collect(EntityMappingCollector(collector))
        }

        private class EntityMappingCollector(
            private val downstream: FlowCollector<List<CompressedFileItemVo>>
        ) : FlowCollector<List<CompressedFileEntity>> {
            override suspend fun emit(value: List<CompressedFileEntity>) {
                val mapped = value.map {
                    TypeMapper.convertTo(it, CompressedFileItemVo::class.java)
                }
                downstream.emit(mapped)
            }
        }
    }

}
