package unnamed

import tr.com.sysabex.data.ui.FolderPathItemVo

/** What the parent folders bottom sheet shows: one row per folder, in path order. */
data class ParentFoldersState(val folders: List<FolderPathItemVo>)
