package unnamed

/** A pair of values under the name that some callers use. */
typealias BitmapSnapshot<A, B> = Pair<A, B>
