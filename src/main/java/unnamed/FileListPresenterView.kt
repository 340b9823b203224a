package unnamed

/**
 * What FileListPresenter speaks to: a file list (its list, its file actions) or the deep link
 * screen that opens a linked item.
 */
interface FileListPresenterView : FileListView, FileViewContract, LabelsView, FileActionsListener, DeepLinkListener
