package unnamed

/**
 * What FileListPresenter speaks to: a file list (its list, its file actions, the count a search
 * found) or the deep link screen that opens a linked item.
 */
interface FileListPresenterView : FileListView, FileViewContract, LabelsView, FileActionsListener, DeepLinkListener,
    FileListListener
