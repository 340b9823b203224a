package unnamed

/** Keeps the body of a server error (a 500 answer to an upload) in the sync log. */
object ServerErrorReporter {
    fun report(body: String) {
        AppLogger.instance.logSync("Server error during upload: %s", body)
    }
}
