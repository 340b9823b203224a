package unnamed

/** Download progress in percent, 0 to 100. */
typealias ProgressUpdate = Int
