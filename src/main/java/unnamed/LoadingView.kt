package unnamed

/** The file change listener under the name that the main screen checks its tab fragment for. */
typealias LoadingView = FileChangeListener
