package unnamed

/** How a file cache gets a file it does not hold. */
object Fetchers {
    /** Downloads the whole file, whatever its size. */
    object Default {
        fun fetch(fetcher: Fetcher): Outcome = fetcher.fetch(AcceptAllPredicate.instance)
    }
}
